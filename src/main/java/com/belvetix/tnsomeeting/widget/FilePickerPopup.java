/*
 * Wraps a FilePickerView in a fixed-size popup centred over a given view, and ties the view's SD
 * card receiver to the popup's visibility. showWithInit initialises the picker data and turns the
 * receiver on before showing, and the dismiss listener turns it off. Picker events go straight to
 * the view's own listener. This class adds only a dismiss notification and back-key handling.
 */
package com.belvetix.tnsomeeting.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

public class FilePickerPopup extends PopupWindow {
    FilePickerView mPickerView;
    OnFileViewDismissListener mOnFileViewDismissListener;


    public FilePickerPopup(Context context) {
        super(context);
        mPickerView = new FilePickerView(context, null);
        setContentView(mPickerView);


        // Width and height are fixed pixel values, the same on every screen density.
        setWidth(1440);
        setHeight(814);
        ButterKnife.bind(this, getContentView());
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        setTouchable(true);
        setOutsideTouchable(true);
        // Turns the receiver off whenever the popup is dismissed, balancing the call made in
        // showWithInit.
        setOnDismissListener(() -> mPickerView.openSDCardReceiver(false));
    }


    public void setOnFilePickerListener(FilePickerView.OnFilePickerListener listener) {
        mPickerView.setOnFilePickerListener(listener);

    }

    public void setOnFileViewDismissListener(OnFileViewDismissListener listener) {
        this.mOnFileViewDismissListener = listener;
    }


    public void showWithInit(View view) {

        mPickerView.initData();
        mPickerView.openSDCardReceiver(true);

        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * The picker view gets the first chance at the back key; if it declines, the popup closes.
     * Either way the key counts as consumed, since both paths return true.
     */
    public boolean onBackPressed() {
        if (mPickerView.onBackPressed())
            return true;
        dismiss();
        return true;
    }



    @Override
    public void dismiss() {
        // The outside listener is called on every dismiss() call, including the one made from
        // onBackPressed.
        super.dismiss();
        if (mOnFileViewDismissListener != null)
            mOnFileViewDismissListener.onDismiss();
    }

    public interface OnFileViewDismissListener {
        void onDismiss();
    }


}
