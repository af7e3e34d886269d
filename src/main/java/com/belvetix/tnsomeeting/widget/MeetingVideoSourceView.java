/*
 * Shows a fixed-size dialog with three tappable video-source options, keeps the chosen one in
 * selVideoSourceType (0, 1 or 2), and highlights that option's icon. Whenever the dialog is
 * dismissed it reports the final choice to a registered listener. showWithInit can be called
 * before or after show: it records the white-board flag and resets the selection. onCreate repeats
 * that reset once the image views are bound, so the icons match the flag on first display. Clicks
 * arrive through the binding class and move the highlight, and every dismiss call passes the final
 * selection to onResetSetting.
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
import com.belvetix.tnsomeeting.util.PreferencesUtils;

public class MeetingVideoSourceView extends AlertDialog {

    @BindView(R.id.ly_share_camera_image_view)
    ImageView mlyShareCameraImageView;
    @BindView(R.id.ly_hide_share_screen_image_view)
    ImageView mlyHideShareScreenImageView;
    @BindView(R.id.ly_share_board_image_view)
    ImageView mlyShareBoardImageView;

    /**
     * Set only by showWithInit; it decides whether each reset starts on the white board (2) or on
     * the camera (0).
     */
    private boolean mIsShareWhiteBoard;
    /**
     * Created only by the single-argument constructor; the two protected constructors leave it
     * null.
     */
    public PreferencesUtils mPreferencesUtils;

    /**
     * Receives the selection on dismiss; it may stay null, in which case nothing is reported.
     */
    OnMeetingVideoSourcePopupViewListener mMeetingInfoPopupViewListener;

    // selected video source: 0 camera, 1 screen, 2 white board
    public int selVideoSourceType;

    public MeetingVideoSourceView(Context context) {
        // Uses the platform light dialog theme, while the protected constructors take the caller's
        // cancel settings or theme instead.
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog);
        mPreferencesUtils = new PreferencesUtils(context);
    }

    protected MeetingVideoSourceView(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected MeetingVideoSourceView(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meeting_video_source_popup);
        // Binding must come after setContentView, because the image views and click targets are
        // looked up in the inflated layout.
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        // A transparent window background replaces the theme's default dialog background, so only
        // the layout's own drawing shows.
        window.setBackgroundDrawable(getContext().getDrawable(android.R.color.transparent));

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Scales a 720 × 405 design size by the pixel size of R.dimen.dp_1. If that resolves to 2
        // px, the window asks for 1440 × 810 px, keeping a 16:9 ratio.
        int scaledDensity = getContext().getResources().getDimensionPixelSize(R.dimen.dp_1);
        layoutParams.width = scaledDensity * 720;
        layoutParams.height = scaledDensity * 405;

        // Paints the icons now that the views are bound; a showWithInit call made before the first
        // show could only set the flag and the selection.
        initSelState();

    }

    public void showWithInit(boolean isShareWhiteBoard) {
        mIsShareWhiteBoard = isShareWhiteBoard;
        initSelState();
    }

    public void initSelState() {
        // A reset never selects 1 (screen), so the screen icon is unselected in both branches
        // below.
        selVideoSourceType = mIsShareWhiteBoard ? 2 : 0;
        // The views are null until onCreate binds them, and until then only the selection value
        // changes.
        if (mlyShareCameraImageView != null && mlyHideShareScreenImageView !=null
            && mlyShareBoardImageView != null ) {

            if (selVideoSourceType == 0) {
                mlyShareCameraImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_meeting_video_source_camera_sel));
                mlyHideShareScreenImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_meeting_video_source_share_screen));
                mlyShareBoardImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_meeting_video_source_share_board));
            } else {
                mlyShareCameraImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_meeting_video_source_camera));
                mlyHideShareScreenImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_meeting_video_source_share_screen));
                mlyShareBoardImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_meeting_video_source_share_board_sel));
            }
        }
    }

    @OnClick({R.id.close_btn, R.id.ly_share_camera, R.id.ly_hide_share_screen, R.id.ly_share_board})
    public void onViewClicked(View view) {
        // Each option case sets the selection and gives only its own icon the _sel drawable. The
        // close case leaves the selection as it is and dismisses, which reports it.
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.ly_share_camera:
                selVideoSourceType = 0;
                mlyShareCameraImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_meeting_video_source_camera_sel));
                mlyHideShareScreenImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_meeting_video_source_share_screen));
                mlyShareBoardImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_meeting_video_source_share_board));
                break;
            case R.id.ly_hide_share_screen:
                selVideoSourceType = 1;
                mlyShareCameraImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_meeting_video_source_camera));
                mlyHideShareScreenImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_meeting_video_source_share_screen_sel));
                mlyShareBoardImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_meeting_video_source_share_board));
                break;
            case R.id.ly_share_board:
                selVideoSourceType = 2;
                mlyShareCameraImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_meeting_video_source_camera));
                mlyHideShareScreenImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_meeting_video_source_share_screen));
                mlyShareBoardImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_meeting_video_source_share_board_sel));
                break;
            default:
        }
    }

    public void saveSetting() {
        // Skips silently when there is no listener. The value sent is whatever the last reset or
        // click left, for example 2 after showWithInit(true) with no further taps.
        if (mMeetingInfoPopupViewListener != null) {
            mMeetingInfoPopupViewListener.onResetSetting(selVideoSourceType);
        }
    }

    @Override
    public void dismiss() {
        // The dialog closes first and the listener runs afterwards, so every dismissal, including
        // one from the close button, reports the current selection.
        super.dismiss();
        saveSetting();
    }

    public void setOnMeetingInfoListener(OnMeetingVideoSourcePopupViewListener listener) {
        mMeetingInfoPopupViewListener = listener;
    }

    public interface OnMeetingVideoSourcePopupViewListener {
        void onResetSetting(int videoSourceType);
    }
}
