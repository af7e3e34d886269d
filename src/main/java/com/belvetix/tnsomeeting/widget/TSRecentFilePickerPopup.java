/*
 * Wraps a TSRecentFilePickerView in a wrap-content popup that is centered over an anchor view and
 * closes on outside touches. showWithInit gives the picker its file list and initializes it before
 * showing. The picker listener is passed through to the view, and the popup's own dismiss listener
 * runs after every dismiss call.
 */
package com.belvetix.tnsomeeting.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.belvetix.tnsomeeting.greendao.TSRecentOpenFile;

import java.util.List;

public class TSRecentFilePickerPopup extends PopupWindow {
    TSRecentFilePickerView mPickerView;

    public TSRecentFilePickerPopup(Context context) {
        super(context);
        mPickerView = new TSRecentFilePickerView(context, null);
        setContentView(mPickerView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, getContentView());
        // With a background set and outside touch enabled, a touch outside the popup dismisses it.
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        setTouchable(true);
        setOutsideTouchable(true);
    }

    public void setOnFilePickerListener(TSRecentFilePickerView.OnTSFilePickerListener listener){
        mPickerView.setOnFilePickerListener(listener);
    }

    /**
     * setOnDismissListener below takes this interface, so it adds a separate method rather than
     * replacing PopupWindow's own listener setter.
     */
    public interface OnTSDismissListener{
        void onDismiss();
    }

    private OnTSDismissListener mOnTSDismissListener;

    public void setOnDismissListener(OnTSDismissListener listener){
        mOnTSDismissListener = listener;
    }

    /**
     * The data is set and initialized before showAtLocation, so the picker already holds the list
     * when it appears; offsets 0,0 with CENTER place it in the middle of the anchor's window.
     */
    public void showWithInit(View view, List<TSRecentOpenFile> fileList){
        mPickerView.setFileItemList(fileList);
        mPickerView.initData();
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * This returns true unconditionally and has no other effect.
     */
    public boolean onBackPressed(){
        return true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This runs after super.dismiss, so the listener sees the popup already closed.
        if (mOnTSDismissListener != null){
            mOnTSDismissListener.onDismiss();
        }
    }
}
