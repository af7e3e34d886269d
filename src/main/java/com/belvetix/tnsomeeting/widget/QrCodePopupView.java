/*
 * Shows a square dialog with a transparent background that loads an image from a URL with Glide,
 * and changes the loading title to a result title when the image arrives. setUrl may be called
 * before the dialog is shown, and in that case onCreate starts the first load. isRenew is set by
 * that first load and makes any later setUrl call reload at once. If a load fails, the dialog
 * dismisses itself and shows a short toast.
 */
package com.belvetix.tnsomeeting.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.app.GlideApp;

public class QrCodePopupView extends AlertDialog {

    @BindView(R.id.img_qrcode)
    ImageView mQrCode;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.txt_title)
    TextView mTitle;
    /**
     * Stays false until the first setQrCodeImg call, because the bound views may not exist before
     * then; until that call, setUrl only stores the URL.
     */
    private boolean isRenew = false;
    private Context mContext;
    private String url;

    public QrCodePopupView(Context context) {
        // Only this constructor sets mContext, which setQrCodeImg hands to Glide and to Toast.
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog);
        mContext = context;
    }

    protected QrCodePopupView(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected QrCodePopupView(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrcode_show);
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawable(getContext().getDrawable(android.R.color.transparent));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 350 times the pixel size of R.dimen.dp_1, and the next line copies it into
        // the height. If that dimension is 2px, the window is 700x700.
        layoutParams.width = 350 * getContext().getResources().getDimensionPixelSize(R.dimen.dp_1);
        layoutParams.height = layoutParams.width;
        // Loads whatever URL setUrl stored before show; setQrCodeImg needs the views, and they are
        // bound by this point.
        setQrCodeImg(url);
    }

    public void setUrl(String url) {
        this.url = url;
        if (isRenew) {
            setQrCodeImg(this.url);
        }
    }

    private void setQrCodeImg(String url) {
        isRenew = true;
        // Resets to the loading state on every call, so a reload through setUrl shows the progress
        // bar and the loading title again.
        mProgressBar.setVisibility(View.VISIBLE);
        mQrCode.setImageResource(android.R.color.white);
        mTitle.setText(R.string.white_board_capture_loading_title);
        GlideApp.with(mContext)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        dismiss();
                        Toast.makeText(mContext, "二维码加载失败", Toast.LENGTH_SHORT).show();
                        // Returning false leaves Glide to run its own failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mQrCode.setImageDrawable(resource);
                        mProgressBar.setVisibility(View.GONE);
                        mQrCode.setImageResource(android.R.color.white);
                        mTitle.setText(R.string.white_board_capture_qrcode_title);
                        return false;
                    }
                })
                .into(mQrCode);
    }
}
