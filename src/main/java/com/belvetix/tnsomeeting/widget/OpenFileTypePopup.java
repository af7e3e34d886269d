/*
 * A full-screen transparent popup offering ways to open a file: upload, share, or another option,
 * each reported through OnTypeChoseListener. switchToUnsupportFileChose picks which rows are
 * visible, and showWithInit places the popup. Tapping the rl_openfile_layout view closes the
 * popup, while the choice taps leave it open for the listener to handle.
 */
package com.belvetix.tnsomeeting.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;

public class OpenFileTypePopup extends PopupWindow {
    @BindView(R.id.rl_chose_open_upload)
    View mOpenTypeChoseUpload;
    @BindView(R.id.rl_chose_open_share)
    View mOpenTypeChoseShare;
    @BindView(R.id.rl_chose_open_other)
    View mOpenTypeChoseOther;

    private boolean isCreater;

    private OnTypeChoseListener mListener;

    public OpenFileTypePopup(Context context) {
        super(context);

        // Inflated without a parent because the popup window supplies its own container; binding
        // after setContentView finds the rows inside it.
        View popupView = LayoutInflater.from(context).inflate(R.layout.open_file_type_popup, null);
        setContentView(popupView);
        // Matching the parent in both directions makes the popup's content fill the window it is
        // shown in.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());

        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        setTouchable(true);
        setOutsideTouchable(true);

    }

    @OnClick({R.id.rl_chose_open_upload, R.id.rl_chose_open_share, R.id.rl_chose_open_other, R.id.rl_openfile_layout})
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.rl_chose_open_upload:
                mListener.onUploadChose();
                break;
            case R.id.rl_chose_open_share:
                mListener.onShareChose();
                break;
            case R.id.rl_chose_open_other:
                mListener.onOtherChose();
                break;
            case R.id.rl_openfile_layout:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * true leaves only the other row visible, while false shows share and upload and hides other,
     * so exactly one of the two sets is offered.
     */
    public void switchToUnsupportFileChose(boolean isUnsupportFileType) {
        if (isUnsupportFileType) {
            mOpenTypeChoseShare.setVisibility(View.GONE);
            mOpenTypeChoseUpload.setVisibility(View.GONE);
            mOpenTypeChoseOther.setVisibility(View.VISIBLE);
        } else {
            mOpenTypeChoseShare.setVisibility(View.VISIBLE);
            mOpenTypeChoseUpload.setVisibility(View.VISIBLE);
            mOpenTypeChoseOther.setVisibility(View.GONE);
        }
    }

    public void showWithInit(View parent, int x, int y) {
        // With Gravity.CENTER, x and y are offsets from the centre of the parent's window, so 0, 0
        // centres the content.
        showAtLocation(parent, Gravity.CENTER, x, y);
    }

    public void setOnTypeChoseListener(OnTypeChoseListener listener) {
        mListener = listener;
    }

    public interface OnTypeChoseListener {
        void onShareChose();

        void onUploadChose();

        void onOtherChose();
    }
}
