/*
 * Shows a popup over a parent view that flashes, shows a captured bitmap, then closes itself.
 * showWithSetImgDelayed shows the flash overlay, sizes the popup to the parent and shows it.
 * setImageDelayed then loads the bitmap and hides the flash after delayMillis. One second later it
 * dismisses the popup and calls the optional listener.
 */
package com.belvetix.tnsomeeting.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.app.GlideApp;

public class ScreenCaptureResultPopupView extends PopupWindow {

    @BindView(R.id.view_flash)
    View mFlash;

    @BindView(R.id.img_screen_capture)
    ImageView mImg;

    private Context mContext;
    private WhenPopupDismiss dismissListener;

    public ScreenCaptureResultPopupView(Context context) {
        mContext = context;
        setContentView(LayoutInflater.from(context).inflate(R.layout.screen_capture_result, null));
        // Binds against the inflated content view, so the fields exist before any show call.
        ButterKnife.bind(this, getContentView());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        setTouchable(true);
        setOutsideTouchable(false);
    }

    private void setImageDelayed(Bitmap bitmap, int delayMillis) {
        // Kept out of Glide's memory cache: the caller recycles the bitmap once the popup closes.
        GlideApp.with(mContext).load(bitmap).skipMemoryCache(true).into(mImg);
        // Both steps are posted on the image view and chained. With delayMillis 300, the flash
        // disappears at about 300ms and the popup closes at about 1300ms.
        mImg.postDelayed(() -> {
            mFlash.setVisibility(View.GONE);
            mImg.postDelayed(() -> {
                dismiss();
                if (dismissListener != null) {
                    dismissListener.popupDismiss();
                }
            }, 1000L);
        }, delayMillis);
    }

    public void setDismissListener(WhenPopupDismiss l) {
        dismissListener = l;
    }

    public void showWithSetImgDelayed(View parent, Bitmap bitmap, int delayMillis) {
        mFlash.setVisibility(View.VISIBLE);
        // Replaces the MATCH_PARENT size set in the constructor with the parent's current size,
        // which is 0 by 0 if the parent has not been laid out yet.
        setWidth(parent.getWidth());
        setHeight(parent.getHeight());
        showAtLocation(parent, Gravity.CENTER, 0, 0);
        setImageDelayed(bitmap, delayMillis);
    }

    public interface WhenPopupDismiss {
        void popupDismiss();
    }
}
