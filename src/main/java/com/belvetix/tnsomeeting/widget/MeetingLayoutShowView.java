/*
 * Shows a dialog for picking one of three meeting layouts. It marks the choice by swapping the
 * icons on three image views and reports it to a listener when the dialog closes. selLayoutType
 * holds the choice: 0 from setVideoState, 1 from setVideoSpecialOneState and 2 from
 * setWhiteBoardState. The click handler, the initial-state logic and saveSetting all share it.
 * showWithInit may run before creation; it stores the type, and onCreate applies it once the views
 * are bound.
 */
package com.belvetix.tnsomeeting.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;

public class MeetingLayoutShowView extends AlertDialog {
    @BindView(R.id.ly_share_camera_image_view)
    ImageView mlyShareCameraImageView;
    @BindView(R.id.ly_share_camera_special_image_view)
    ImageView mlyVideoSpecialOneImageView;
    @BindView(R.id.ly_hide_share_screen_image_view)
    ImageView mlyHideShareScreenImageView;
    /**
     * Optional; when it is null, dismissal reports nothing.
     */
    OnMeetingLayoutShowViewListener mMeetingInfoPopupViewListener;

    /**
     * Starts at 0, but onCreate immediately runs inintSelectState with mShowParten 0, so an
     * unconfigured dialog opens at 2, the whiteboard state.
     */
    public  int selLayoutType;
    private int mShowParten;

    public MeetingLayoutShowView(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog);
    }

    protected MeetingLayoutShowView(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected MeetingLayoutShowView(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meeting_layout_show_popup);
        // Must follow setContentView, or the three image views can't be found.
        ButterKnife.bind(this);
        setCancelable(false);
        // On the platform Dialog, enabling outside-touch cancel also makes the dialog cancelable
        // again. An outside tap therefore cancels it, and cancel ends in the overridden dismiss,
        // which calls saveSetting.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawable(getContext().getDrawable(android.R.color.transparent));
        // Pixel size of one dimension unit; if it is 2 px, the window is sized to 1440 by 810.
        int size = getContext().getResources().getDimensionPixelSize(R.dimen.dp_1);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = 720 * size;
        wlp.height = 405 * size;
        inintSelectState();
    }
    public void showWithInit(int type)
    {
        mShowParten = type;
        inintSelectState();
    }
    public void inintSelectState()
    {
        // The views are null before onCreate binds them, so an early showWithInit only stores the
        // type.
        if(mlyShareCameraImageView == null || mlyHideShareScreenImageView == null || mlyVideoSpecialOneImageView ==null)
            return;
        // Maps mShowParten to a state: 0 or 1 selects whiteboard, 3 selects video and 4 selects
        // special. Any other value, such as 2, leaves both the icons and selLayoutType unchanged.
        if(mShowParten ==0 || mShowParten ==1) {
            setWhiteBoardState();
        }else if(mShowParten ==3){
            setVideoState();
        }else if(mShowParten ==4){
            setVideoSpecialOneState();
        }
    }

    @OnClick({R.id.close_btn,R.id.ly_hide_share_screen,R.id.ly_share_camera,R.id.ly_share_camera_special})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ly_share_camera:
                setVideoState();
                break;
            case R.id.ly_hide_share_screen:
                setWhiteBoardState();
                break;
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.ly_share_camera_special:
                setVideoSpecialOneState();
                break;
        }
    }
    public void setVideoState()
    {
        selLayoutType =0;
        mlyShareCameraImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_layout_sifanghuiyi));
        mlyVideoSpecialOneImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_layout_six_point_win_no));
        mlyHideShareScreenImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_layout_jiangyichuangtou));
    }
    public void setVideoSpecialOneState()
    {
        selLayoutType =1;
        mlyShareCameraImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_layout_sifanghuiyi_no));
        mlyVideoSpecialOneImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_layout_six_point_win));
        mlyHideShareScreenImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_layout_jiangyichuangtou));
    }
    public void setWhiteBoardState()
    {
        selLayoutType =2;
        mlyShareCameraImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_layout_sifanghuiyi_no));
        mlyVideoSpecialOneImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_layout_six_point_win_no));
        mlyHideShareScreenImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_layout_jiangyichuangtou_yes));
    }
    public void saveSetting()
    {
        if(null != mMeetingInfoPopupViewListener) {
            mMeetingInfoPopupViewListener.onResetSettingLayout(selLayoutType);
        }
    }

    @Override
    public void dismiss() {
        // saveSetting runs after the dialog closes, so the listener receives selLayoutType on
        // every dismissal, including the close button.
        super.dismiss();
        saveSetting();
    }

    public void setOnMeetingInfoListener(OnMeetingLayoutShowViewListener meetingInfoPopupViewListener) {
        mMeetingInfoPopupViewListener = meetingInfoPopupViewListener;
    }
    public interface OnMeetingLayoutShowViewListener
    {
        void onResetSettingLayout(int selNum);
    }
}
