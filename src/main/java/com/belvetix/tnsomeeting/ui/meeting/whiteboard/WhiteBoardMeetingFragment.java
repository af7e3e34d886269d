/*
 * Runs the screen of a whiteboard meeting. It wires the whiteboard, video bar, top and bottom
 * action bars, tool bar and a set of popups and dialogs to an injected presenter, and carries out
 * the view callbacks that the presenter calls back into. User input arrives as integer action
 * codes from the bars. Each code is handled locally (animations, mute, popups) or forwarded to the
 * presenter, which answers through methods such as updateShowPattern, updateProjectionView and the
 * dialog helpers. Every popup and dialog is built once in init and reused, so each show overwrites
 * what the last one set. The presenter is bound in onResume and dropped in onDestroy, and the
 * application's network-meeting flag is set in init and cleared in onDestroyView.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.agora.AgoraScreenSource;
import com.belvetix.tnsomeeting.model.agora.AgoraThread;
import com.belvetix.tnsomeeting.model.meeting.ApplyHostModel;
import com.belvetix.tnsomeeting.model.meeting.MeetingAttendee;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.model.meeting.MeetingUser;
import com.belvetix.tnsomeeting.model.mqtt.BasePacket;
import com.belvetix.tnsomeeting.ui.app.MeetingApplication;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.ui.meeting.host.TSHostManageView;
import com.belvetix.tnsomeeting.util.DeviceUtils;
import com.belvetix.tnsomeeting.util.FileUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.util.ScreenCaptureUtils;
import com.belvetix.tnsomeeting.util.StringUtils;
import com.belvetix.tnsomeeting.widget.ActionBar;
import com.belvetix.tnsomeeting.widget.AddScreenCapturePrompt;
import com.belvetix.tnsomeeting.widget.BottomActionBar;
import com.belvetix.tnsomeeting.widget.ConfirmDialog;
import com.belvetix.tnsomeeting.widget.EraserSizeSelectPopup;
import com.belvetix.tnsomeeting.widget.FilePickerPopup;
import com.belvetix.tnsomeeting.widget.FilePickerView;
import com.belvetix.tnsomeeting.widget.FontSizeColorSelectPopup;
import com.belvetix.tnsomeeting.widget.MeetingCopyLinkShareView;
import com.belvetix.tnsomeeting.widget.MeetingExitPopup;
import com.belvetix.tnsomeeting.widget.MeetingInfoPopupView;
import com.belvetix.tnsomeeting.widget.MeetingLayoutShowView;
import com.belvetix.tnsomeeting.widget.MeetingVideoSourceView;
import com.belvetix.tnsomeeting.widget.ProgressDialog;
import com.belvetix.tnsomeeting.widget.PromptDialog;
import com.belvetix.tnsomeeting.widget.QrCodePopupView;
import com.belvetix.tnsomeeting.widget.ScreenCaptureResultPopupView;
import com.belvetix.tnsomeeting.widget.ScreenCaptureShowPopupView;
import com.belvetix.tnsomeeting.widget.TSRecentFilePickerPopup;
import com.belvetix.tnsomeeting.widget.TSRecentFilePickerView;
import com.belvetix.tnsomeeting.widget.ToolBar;
import com.belvetix.tnsomeeting.widget.VideoBar;
import com.belvetix.tnsomeeting.widget.WhiteBoard;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.agora.rtc.RtcEngine;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;

public class WhiteBoardMeetingFragment extends BaseFragment implements WhiteBoardMeetingContract.View {

    /**
     * Request code that both file pickers pass to requestPermissions. The grant result is
     * forwarded unchanged to the presenter in onRequestPermissionsResult, so the presenter must
     * recognise this exact value.
     */
    private static final int RC_EXTERNAL_STORAGE_PERM = 3;
    /**
     * Separate request code used only by showPictureList, so a picture-list permission result can
     * be told apart from a file-picker one when it reaches the presenter.
     */
    private static final int RC_EXTERNAL_STORAGE_PERM2 = 4;
    @Inject
    WhiteBoardMeetingContract.Presenter mPresenter;
    @Inject
    AgoraThread mAgoraThread;
    @Inject
    MeetingInfo mMeetingInfo;
    @Inject
    MeetingApplication mApplication;
    @Inject
    MeetingUser mMeetingUser;

    @BindView(R.id.videobar)
    VideoBar mVideoBar;

    @BindView(R.id.actionbar)
    ActionBar mActionBar;

    @BindView(R.id.bottom_action_bar)
    BottomActionBar mBottomActionBar;

    @BindView(R.id.toolbar)
    ToolBar mToolBar;

    @BindView(R.id.whiteboard)
    WhiteBoard mWhiteBoard;

    @BindView(R.id.fl_video)
    FrameLayout mFlVideo;
    private FontSizeColorSelectPopup mFontSizeColorSelect;
    private MeetingInfoPopupView mMeetingInfoShow;
    private MeetingVideoSourceView mMeetingVideoSourceShow;
    private MeetingExitPopup mMeetingExitPopup;
    TSRecentFilePickerPopup mRecentFilePickerPopup;
    FilePickerPopup mFilePickerPopup;
    private EraserSizeSelectPopup mEraserSizeSelect;
    private ScreenCaptureShowPopupView mScreenCaptureShow;
    private QrCodePopupView mQrCodePopup;
    private ScreenCaptureResultPopupView mResultShow;
    private AddScreenCapturePrompt mAddPicShow;
    private PromptDialog mPromptDialog;
    private ConfirmDialog mConfirmDialog;
    private ProgressDialog mProgressDialog;
    private ProgressDialog mProjectionDelayDialog;
    /**
     * Read from an integer resource in init and used as the duration, in milliseconds, of every
     * translate animation in switchVideoBarAlign and switchVideoBarFolding. It is zero until init
     * has run.
     */
    private int mVideoBarAnimDuration;
    @Inject
    PreferencesUtils mPreferencesUtils;

    @BindView(R.id.cl_container)
    RelativeLayout mClContainer;

    @BindView(R.id.current_network_state_image_view)
    ImageView mCurrentNetworkStateImageView;

    @Inject
    IWXAPI wechatApi;

    @BindView(R.id.txt_share_prompt)
    TextView mTxtSharePrompt;

    private AnimationSet mBreathAs;

    private ObjectAnimator mAnimationBreathing;

    /**
     * Cancellation flag for the delayed projection runnable. updateProjectionView(int, long)
     * clears it and stopDelayUpdateProjectionView sets it. The runnable checks it first and does
     * nothing once it is true.
     */
    boolean mHasDelayUpdateProjectionViewRun = false;
    /**
     * Only the latest posted runnable is kept here, so stopDelayUpdateProjectionView removes only
     * that one from the queue. An earlier runnable that is still queued still runs, but it returns
     * at once because the shared flag is then true.
     */
    private Runnable mDelayUpdateProjectionRunnable;
    @BindView(R.id.host_manage_view)
    TSHostManageView mHostManageView;

    private MeetingCopyLinkShareView mMeetingCopyLinkShareView;

    private MeetingLayoutShowView mMeetingLayoutShowView;

    @Inject
    public WhiteBoardMeetingFragment() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.white_board_meeting_frag;
    }

    @Override
    protected void init() {
        // The whiteboard asks the presenter to turn attachment ids into local file paths. Every
        // packet the board generates is sent through sendCommPacket with the same extra arguments
        // (0, false, null), whatever its action code.
        mWhiteBoard.setOnWhiteBoardChangedListener(new WhiteBoard.OnWhiteBoardChangedListener() {
            @Override
            public String onGetFilePath(String attachmentId) {
                return mPresenter.findAttachment(attachmentId);
            }

            @Override
            public void onPageChanged(int pageIndex, int count) {
                // The callback's own arguments are ignored. The page index and count are read back
                // from the whiteboard, so the tool bar shows the board's current state.
                mToolBar.setPageNumber(mWhiteBoard.getPageIndex(), mWhiteBoard.getPageNumber());
            }

            @Override
            public void onPacketGenerated(int action, BasePacket packet) {
                mPresenter.sendCommPacket(packet, 0, false, null);
            }
        });
        mVideoBar.bindMeeting(mMeetingUser.getUserId(), mMeetingInfo.getUserId(), mAgoraThread);
        // Video-bar action codes: 0 and 1 run the alignment animation toward the right or left. 2
        // and 3 fold or unfold the operation view on the side it is aligned to now. 4 and 5 ask
        // the presenter for pattern 3 or pattern 0.
        mVideoBar.setOnVideoBarClickListener((action, viewId) -> {
            switch (action) {
                case 0:
                    switchVideoBarAlign(true);
                    break;
                case 1:
                    switchVideoBarAlign(false);
                    break;
                case 2:
                    switchVideoBarFolding(true, mVideoBar.isAlignRight());
                    break;
                case 3:
                    switchVideoBarFolding(false, mVideoBar.isAlignRight());
                    break;
                case 4:
                    mPresenter.handleSwitchMeetingPattern(3);
                    break;
                case 5:
                    mPresenter.handleSwitchMeetingPattern(0);
                    break;
            }
        });
        mVideoBar.setOnVideoBarViewChangedListener((viewChange) -> {
            // The tool bar's visibility follows the video bar's view state. The presenter is told
            // only after the tool bar has been updated.
            if (viewChange) {
                mToolBar.setVisibility(View.VISIBLE);
            } else {
                mToolBar.setVisibility(View.GONE);
            }
            mPresenter.handleVideoBarViewChanged(viewChange);
        });
        mVideoBar.setOnVideoBarLocalAudioChangedListener((isEnable) -> {
            // Keeps the bottom bar's sound button and online count in step with changes reported
            // by the video bar, without a round trip through the presenter.
            mBottomActionBar.setSoundPlay(isEnable);
        });
        mVideoBar.setOnVideoBarAttendeesCountChangedListener((receiveCount) -> {
            mBottomActionBar.setOnLineCount(receiveCount);
        });
        mBottomActionBar.collapse();
        mBottomActionBar.setMeetingBaseInfo(mMeetingInfo.getName(), mMeetingInfo.getInvitationCode());
        // Bottom-bar action codes. Several of them reach the same presenter calls as the top
        // action bar's codes (share screen, pattern switch, file picker, exit), only under
        // different numbers.
        mBottomActionBar.setOnActionBarClickListener((action, viewId) -> {
            switch (action) {
                case 3:
                    mPresenter.handleShareScreenClick();
                    break;
                case 2:
                    mPresenter.handleSwitchMeetingPattern(0);
                    // Only code 2 collapses the bottom bar after switching to pattern 0. Code 10
                    // switches pattern without collapsing it.
                    mBottomActionBar.collapse();
                    break;
                case 10:
                    mPresenter.handleSwitchMeetingPattern(3);
                    break;
                case 4:
                    showFilePicker();
                    break;
                case 7:
                    mPresenter.handleExitConfirm();
                    break;
                case 0:
                    // Muting is toggled inside the video bar, and the state it returns drives the
                    // bottom bar's sound icon.
                    boolean enable = mVideoBar.makeLocalSoundOpenOrMute();
                    mBottomActionBar.setSoundPlay(enable);
                    break;
                case 1:
                    mPresenter.showVideoSourceSelView();
                    break;
                case 5:
                    mPresenter.showLayoutSelectView();
                    break;
                case 6:
                    openMemberView();
                    break;
                case 11:
                    mPresenter.handleApplyHostSubmit();
                    break;
                case 12:
                    // The speakerphone state lives only in mIsSpeakOn, which starts as true. Each
                    // press flips it and pushes the new value to the bottom bar icon and then to
                    // the presenter.
                    mIsSpeakOn = !mIsSpeakOn;
                    mBottomActionBar.setSpeakOn(mIsSpeakOn);
                    mPresenter.setEnableSpeakerphone(mIsSpeakOn);
                    break;
            }
        });
        mHostManageView.setWechatApi(wechatApi);
        // Host-management callbacks go to the presenter, with three exceptions. Close hides the
        // panel locally. The two sound callbacks are answered by the video bar, so the panel shows
        // the same mute state as the video tiles.
        mHostManageView.setmOnHostManageViewListener(new TSHostManageView.OnHostManageViewListener() {
            @Override
            public void OnClose() {
                closeMemberView();
            }

            @Override
            public void OnAddHostAction(MeetingAttendee attendee) {
                mPresenter.OnAddHostAction(attendee);
            }

            @Override
            public void OnRemoveHostAction(MeetingAttendee attendee) {
                mPresenter.OnRmoveHostAction(attendee);
            }

            @Override
            public void onAgreeAction(ApplyHostModel applyHostModel) {
                mPresenter.onAgreeAction(applyHostModel);
            }

            @Override
            public void onDisagreeAction(ApplyHostModel applyHostModel) {
                mPresenter.onDisagreeAction(applyHostModel);
            }

            @Override
            public void OnSwitchHostAction(MeetingAttendee originattendee, MeetingAttendee attendee) {
                mPresenter.OnSwitchHostAction(originattendee, attendee);
            }

            @Override
            public boolean OnMakeSoundOpenOrMute(int UserId) {
                return mVideoBar.makeSoundOpenOrMute(UserId);
            }

            @Override
            public boolean OnGetSoundOpenOrMute(int UserId) {
                return mVideoBar.GetSoundOpenOrMute(UserId);
            }

            @Override
            public void OnViewVideoStateChange() {
                mPresenter.OnViewVideoStateChange();
            }

            @Override
            public void OnWeChatInvite() {
                mPresenter.wechatInvite();
            }

            @Override
            public void OnCopyLinkInvite() {
                mPresenter.copyInviteCode();
            }
        });
        // The top action bar starts hidden here, but its listener is still registered, so its
        // codes work whenever it is shown.
        mActionBar.setVisibility(View.GONE);
        mActionBar.setOnActionBarClickListener((action, viewId) -> {
            switch (action) {
                case 8:
                    mPresenter.handleShareWhiteBoardClick();
                    break;
                case 0:
                    mPresenter.handleShareScreenClick();
                    break;
                case 1:
                    mPresenter.handleSwitchMeetingPattern(0);
                    break;
                case 9:
                    mPresenter.handleSwitchMeetingPattern(3);
                    break;
                case 10:
                    showRecentFilePicker();
                    break;
                case 3:
                    showFilePicker();
                    break;
                case 4:
                    // The info popup is refilled from the injected MeetingInfo before every show,
                    // so it reflects the current meeting values.
                    mMeetingInfoShow.showWithInit(mMeetingInfo);
                    mMeetingInfoShow.show();
                    break;
                case 5:
                    mPresenter.handleExitConfirm();
                    break;
                case 6:
                    // Codes 6 and 7 are not animated here. Folding of the action bar is left
                    // entirely to the presenter.
                    mPresenter.handleActionBarFolding(true);
                    break;
                case 7:
                    mPresenter.handleActionBarFolding(false);
                    break;
            }
        });
        // The tool bar starts collapsed and the whiteboard starts with highlight off, so the first
        // stroke uses the normal pen.
        mToolBar.collapse();
        mWhiteBoard.setHighLight(false);
        mToolBar.setOnToolBarClickListener((action, viewId) -> {
            switch (action) {
                case 0:

                    // The pen popup is anchored to the tool bar, shifted right by 1.2 move-button
                    // widths and up by two tool-bar heights. With a 50 px button and an 80 px bar
                    // the offset is (60, -160). This code selects paint type 0 but leaves the
                    // highlight flag as it was.
                    mFontSizeColorSelect.showWithInit(mToolBar, (int) (mToolBar.getMoveButton().getWidth() * 1.2), -mToolBar.getHeight() * 2);
                    mFontSizeColorSelect.setPenType(mToolBar.getPenType());
                    mWhiteBoard.setPaintType(0);

                    break;
                case 10:

                    // Code 10 also selects paint type 0 but turns highlight on. Only penTypeChange
                    // or a reset can turn it off again.
                    mWhiteBoard.setPaintType(0);
                    mWhiteBoard.setHighLight(true);

                    break;
                case 1:

                    // The eraser popup uses 2.2 button widths, so with the same 50 px button it
                    // sits at x = 110, to the right of the pen popup. Paint type 1 is selected at
                    // the same time.
                    mEraserSizeSelect.showWithInit(mToolBar, (int) (mToolBar.getMoveButton().getWidth() * 2.2), -mToolBar.getHeight() * 2);
                    mWhiteBoard.setPaintType(1);
                    break;
                case 2:

                    // The capture is shown in the result popup after a 400 ms delay. Only when
                    // that popup is dismissed does the bitmap go to the presenter, the add-picture
                    // prompt appear near the picture button, and the bitmap get recycled.
                    // Recycling must stay last, because a recycled bitmap can no longer be read.
                    Bitmap cap = ScreenCaptureUtils.viewPicCapture2(mWhiteBoard);
                    mResultShow.setDismissListener(() -> {
                        mPresenter.handleViewCapture(cap, false);
                        mAddPicShow.showWithAutoDismiss(mToolBar.getPicutreView());
                        cap.recycle();
                    });
                    mResultShow.showWithSetImgDelayed(mWhiteBoard, cap, 400);
                    break;

                case 3:

                    // Same capture, but it is handed to the presenter at once with the flag true
                    // and recycled straight after. The presenter must have finished reading the
                    // pixels before this call returns.
                    Bitmap cap2 = ScreenCaptureUtils.viewPicCapture2(mWhiteBoard);
                    mPresenter.handleViewCapture(cap2, true);
                    cap2.recycle();
                    break;
                case 4:

                    mPresenter.handleShowPictureList();
                    break;
                case 5:

                    mWhiteBoard.prevPage();
                    break;
                case 6:

                    mWhiteBoard.nextPage();
                    break;
                case 7:

                    // Deletion is offered, through confirmation dialog 4, only when the board has
                    // more than one page, so the last page is never deleted from here. The delete
                    // itself runs later in deleteWhiteBoardPage.
                    int pageCount = mWhiteBoard.getPageNumber();
                    if (pageCount > 1) {
                        mPresenter.handleConfirmDialogShow(4);
                    }
                    break;
                case 8:
                    mWhiteBoard.newPage();
                    break;
                case 9:
                    // The board is captured and passed to the presenter before confirmation dialog
                    // 5 is shown, so the capture exists whatever the user answers.
                    Bitmap cap3 = ScreenCaptureUtils.viewPicCapture2(mWhiteBoard);
                    mPresenter.handleViewCapture(cap3, false);
                    cap3.recycle();
                    mPresenter.handleConfirmDialogShow(5);
                    break;
            }
        });
        mRecentFilePickerPopup = new TSRecentFilePickerPopup(getActivity());
        // The recent-file picker is dimmed to alpha 0.5 in showRecentFilePicker. This dismiss
        // listener is what restores the window alpha to 1.0.
        mRecentFilePickerPopup.setOnDismissListener(new TSRecentFilePickerPopup.OnTSDismissListener() {
            @Override
            public void onDismiss() {

                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        mRecentFilePickerPopup.setOnFilePickerListener(new TSRecentFilePickerView.OnTSFilePickerListener() {
            @Override
            public void onTSRecentFilePick(String file) {

                // The popup is dismissed only after the presenter has been given the path, for
                // both supported and unsupported files.
                mPresenter.handleFilePick(file);
                mRecentFilePickerPopup.dismiss();
            }

            // Unsupported files from the recent list are routed to handleUnSuportFilePick, as in
            // the full picker.
            @Override
            public void onTSRecentUnSupportFilePick(String file) {
                mPresenter.handleUnSuportFilePick(file);
                mRecentFilePickerPopup.dismiss();
            }
        });
        mFilePickerPopup = new FilePickerPopup(getActivity());
        // For the full picker, the popup's own start callback dims the window and its separate
        // dismiss listener below undoes that, which keeps the dim balanced with the popup's
        // lifetime.
        mFilePickerPopup.setOnFilePickerListener(new FilePickerView.OnFilePickerListener() {

            @Override
            public void onFilePick(String file) {

                mPresenter.handleFilePick(file);
                mFilePickerPopup.dismiss();
            }

            @Override
            public void onUnSupportFilePick(String file) {
                mPresenter.handleUnSuportFilePick(file);
                mFilePickerPopup.dismiss();
            }

            @Override
            public void onStartShowFilePickView() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 0.5f;
                getActivity().getWindow().setAttributes(lp);
            }

            @Override
            public void onShowLoadingView() {
                // The picker's loading view reuses mProgressDialog, the same dialog the presenter
                // drives through showProgressDialog and closeProgressDialog, so a close from
                // either side hides it for both.
                showProgressDialog(R.string.history_meeting_loading);
            }

            @Override
            public void onHideLoadingView() {
                closeProgressDialog();
            }
        });
        mFilePickerPopup.setOnFileViewDismissListener(new FilePickerPopup.OnFileViewDismissListener() {
            @Override
            public void onDismiss() {

                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        mMeetingInfoShow = new MeetingInfoPopupView(getActivity());
        mMeetingInfoShow.setOnMeetingInfoListener(new MeetingInfoPopupView.OnMeetingInfoPopupViewListener() {

            @Override
            public void onResetArgoSetting() {
                // Asks the Agora thread to reload its preferences when the info popup requests a
                // reset.
                mAgoraThread.loadPreferences();
            }
        });
        mMeetingVideoSourceShow = new MeetingVideoSourceView(getActivity());
        mMeetingVideoSourceShow.setOnMeetingInfoListener(new MeetingVideoSourceView.OnMeetingVideoSourcePopupViewListener() {

            @Override
            public void onResetSetting(int type) {
                // Types 1 and 2 first switch to pattern 0 and then start screen sharing or open
                // whiteboard sharing. Any other type only closes whiteboard sharing, without a
                // pattern switch.
                if (type == 1) {
                    mPresenter.handleSwitchMeetingPattern(0);
                    mPresenter.handleShareScreenClick();
                } else if (type == 2) {
                    mPresenter.handleSwitchMeetingPattern(0);
                    mPresenter.openShareWhiteBoardClick();
                } else {
                    mPresenter.closeShareWhiteBoardClick();
                }
            }
        });
        mMeetingLayoutShowView = new MeetingLayoutShowView(getActivity());
        mMeetingLayoutShowView.setOnMeetingInfoListener(new MeetingLayoutShowView.OnMeetingLayoutShowViewListener() {
            @Override
            public void onResetSettingLayout(int pattern) {
                // Maps the layout popup's choice to a meeting pattern: 0 becomes 3, 1 becomes 4
                // and 2 becomes 0. Any other value is ignored.
                if (pattern == 0) {
                    mPresenter.handleSwitchMeetingPattern(3);
                } else if (pattern == 1) {
                    mPresenter.handleSwitchMeetingPattern(4);
                } else if (pattern == 2) {
                    mPresenter.handleSwitchMeetingPattern(0);
                }
            }
        });
        mMeetingExitPopup = new MeetingExitPopup(getActivity());
        mMeetingExitPopup.setOnExitClickListener((exitType) -> {
            // The popup is dismissed before asking for confirmation. Exit type 0 becomes
            // confirmation dialog 1 and every other type becomes dialog 2.
            mMeetingExitPopup.dismiss();
            mPresenter.handleConfirmDialogShow(exitType == 0 ? 1 : 2);
        });
        mFontSizeColorSelect = new FontSizeColorSelectPopup(getActivity());
        mFontSizeColorSelect.setListener(new FontSizeColorSelectPopup.FontSizeColorChangeListener() {
            @Override
            public void fontColorChange(int color) {
                // A colour change goes to both the tool bar indicator and the whiteboard brush, so
                // the two match. A size change is applied to the board only.
                mToolBar.setBrushColor(color);
                mWhiteBoard.setBrushColor(color);
            }

            @Override
            public void fontSizeChange(float textSize) {
                mWhiteBoard.setBrushSize(textSize);
            }

            @Override
            public void penTypeChange(boolean isNormal) {
                // A non-normal pen type is drawn as highlight on the ordinary paint type 0, not as
                // a separate paint type.
                mToolBar.setPenType(isNormal);
                mWhiteBoard.setPaintType(0);
                mWhiteBoard.setHighLight(!isNormal);
            }
        });
        mEraserSizeSelect = new EraserSizeSelectPopup(getActivity());
        mEraserSizeSelect.setListener(new EraserSizeSelectPopup.EraserPopupCallback() {
            @Override
            public void eraserChange(float value) {
                // Each eraser choice applies the size and closes the popup. Clearing is not done
                // here: it asks for confirmation dialog 3, and the page is cleared in
                // clearWhiteBoardPage.
                mWhiteBoard.setEraserSize(value);
                mEraserSizeSelect.dismiss();
            }

            @Override
            public void callClear() {
                mPresenter.handleConfirmDialogShow(3);
                mEraserSizeSelect.dismiss();
            }
        });
        mScreenCaptureShow = new ScreenCaptureShowPopupView(getActivity());
        mScreenCaptureShow.setProgressListener(new ScreenCaptureShowPopupView.ProgressSelectPicListener() {
            @Override
            public void open(LinkedHashSet<File> linkFileList) {

                // Only opening the selected captures closes the popup. Share and save leave it
                // open for further actions.
                mPresenter.openCaptureFileList(linkFileList);
                mScreenCaptureShow.dismiss();
            }

            @Override
            public void share(LinkedHashSet<File> linkFileList) {

                mPresenter.shareCaptureFileList(linkFileList);
            }

            @Override
            public void selectPicHasDelete(List<File> linkFileList) {

                // The list from the popup is not passed on. The presenter is only told that a
                // deletion happened.
                mPresenter.handleDeleteCaptureFile();
            }

            @Override
            public void saveToSDCard(LinkedHashSet<File> linkFileList) {
                mPresenter.saveCaptureFileList(linkFileList);
            }
        });
        mQrCodePopup = new QrCodePopupView(getActivity());
        // Any dismissal of the QR popup, by back key, outside touch or closeQrCodeWindow, notifies
        // the presenter.
        mQrCodePopup.setOnDismissListener((popupWindow) -> {
            mPresenter.handleCloseQrCodeWindow();
        });
        mResultShow = new ScreenCaptureResultPopupView(getActivity());
        mAddPicShow = new AddScreenCapturePrompt(getActivity());
        mPromptDialog = new PromptDialog(getActivity());
        // Both dialog listeners forward only the action code. The shared dialog instances are
        // reconfigured on each show by the show* methods, so the meaning of a click depends on the
        // last configuration.
        mPromptDialog.setOnDialogClickListener((dialog, owner, action, extras) -> {
            mPresenter.handlePromptDialogClick(action);
            return false;
        });
        mConfirmDialog = new ConfirmDialog(getActivity());
        // create is called once here, before the listener is attached and before any show call
        // reuses the instance.
        mConfirmDialog.create();
        mConfirmDialog.setOnDialogClickListener((dialog, owner, action, extras) -> {
            mPresenter.handleConfirmDialogClick(action);
            return false;
        });
        mProgressDialog = new ProgressDialog(getActivity());
        // A second progress dialog kept apart from mProgressDialog, so the projection delay
        // loader's timed dismissal does not close other progress views.
        mProjectionDelayDialog = new ProgressDialog(getActivity());
        mVideoBarAnimDuration = getResources().getInteger(R.integer.white_board_meeting_videobar_anim_duration);
        // Marks the application as being in a network meeting while this view exists.
        // onDestroyView resets the flag.
        mApplication.setNetworkMeeting(true);
        mMeetingCopyLinkShareView = new MeetingCopyLinkShareView(getActivity());
        mMeetingCopyLinkShareView.setmOnMeetingCopyLinkShareViewListener(new MeetingCopyLinkShareView.OnMeetingCopyLinkShareViewListener() {
            @Override
            public void onShareWeChat() {
                mPresenter.wechatInvite();
            }
        });
    }

    @Override
    protected boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returns false, so key-up events are never consumed here and fall through to whatever
        // handles them next.
        return false;
    }

    @Override
    public void showVideoSourceSelView(boolean video) {
        // The video-source popup is re-initialised with the presenter's flag before every show.
        mMeetingVideoSourceShow.showWithInit(video);
        mMeetingVideoSourceShow.show();
    }

    @Override
    public void showLayoutSelectView(int showPattern) {
        mMeetingLayoutShowView.showWithInit(showPattern);
        mMeetingLayoutShowView.show();
    }

    public void closeMemberView(){
        // Hides the member panel locally. The presenter is not notified.
        mHostManageView.setVisibility(View.GONE);
    }
    public void openMemberView(){
        // Opening does not show the panel directly. It becomes visible only when
        // updateHostMemberView is later called with showView set to true.
        mPresenter.queryMemberDataAndRefreshHost(true);
    }

    /**
     * Moves the video bar's operation view and the top action bar to the opposite side in two
     * phases. Phase one slides both off screen; phase two swaps layout rules and margins and
     * slides both back from the mirrored offset. For example, aligning right with an operation
     * view 200 px wide, an action bar 300 px wide and a left margin of 20: phase one moves them by
     * +200 and -320. The margin then becomes a right margin of 20, and phase two starts them from
     * -200 and +320.
     */
    private void switchVideoBarAlign(boolean alignRight) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mActionBar.getLayoutParams();
        int actionOffSet;
        if (alignRight) {
            // The operation view leaves toward the right by its own width. The action bar leaves
            // past the left edge by its width plus its left margin.
            int viewOffSet = mVideoBar.getOperationView().getWidth();

            actionOffSet = -mActionBar.getWidth() - layoutParams.leftMargin;

            TranslateAnimation translateAnimationX1 = new TranslateAnimation(0, viewOffSet, 0, 0);
            translateAnimationX1.setDuration(mVideoBarAnimDuration);
            TranslateAnimation translateAnimationX2 = new TranslateAnimation(0, actionOffSet, 0, 0);
            translateAnimationX2.setDuration(mVideoBarAnimDuration);
            translateAnimationX2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                    // The align and folding buttons stay hidden through both phases and come back
                    // only when the second phase ends, so they cannot start a new switch mid-way.
                    mVideoBar.getAlignButton().setVisibility(View.GONE);
                    mVideoBar.getFoldingButton().setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // clearAnimation removes the translated drawing offset before the layout
                    // changes. Otherwise the old translation would be drawn on top of the new
                    // position.
                    mVideoBar.getOperationView().clearAnimation();
                    mActionBar.clearAnimation();
                    RelativeLayout.LayoutParams finalParams = (RelativeLayout.LayoutParams) mActionBar.getLayoutParams();

                    // The side is taken from the captured alignRight argument. The margin value is
                    // carried over from left to right, so the bar keeps the same inset from the
                    // screen edge.
                    if (alignRight) {
                        finalParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
                        finalParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                        finalParams.rightMargin = finalParams.leftMargin;
                        finalParams.leftMargin = 0;
                        mVideoBar.alignLeft();
                    } else {
                        finalParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                        finalParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                        finalParams.leftMargin = finalParams.rightMargin;
                        finalParams.rightMargin = 0;

                        mVideoBar.alignRight();
                    }
                    mActionBar.setLayoutParams(finalParams);

                    int viewOffSet2;
                    int actionOffSet2;
                    // Phase two starts from the mirror image of phase one: views that left to the
                    // right re-enter from the left, and the reverse. The widths are read again
                    // after the new layout parameters have been set.
                    if (alignRight) {
                        viewOffSet2 = -mVideoBar.getOperationView().getWidth();
                        actionOffSet2 = mActionBar.getWidth() + finalParams.rightMargin;
                    } else {
                        viewOffSet2 = mVideoBar.getOperationView().getWidth();
                        actionOffSet2 = -mActionBar.getWidth() - finalParams.leftMargin;
                    }
                    TranslateAnimation translateAnimationX3 = new TranslateAnimation(viewOffSet2, 0, 0, 0);
                    translateAnimationX3.setDuration(mVideoBarAnimDuration);
                    TranslateAnimation translateAnimationX4 = new TranslateAnimation(actionOffSet2, 0, 0, 0);
                    translateAnimationX4.setDuration(mVideoBarAnimDuration);
                    translateAnimationX4.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            mVideoBar.getOperationView().clearAnimation();
                            mActionBar.clearAnimation();
                            mVideoBar.getAlignButton().setVisibility(View.VISIBLE);
                            mVideoBar.getFoldingButton().setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // Both second-phase animations run for mVideoBarAnimDuration. Only the action
                    // bar's listener restores the buttons, so the two durations must stay equal.
                    mVideoBar.getOperationView().startAnimation(translateAnimationX3);
                    mActionBar.startAnimation(translateAnimationX4);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mVideoBar.getOperationView().startAnimation(translateAnimationX1);
            mActionBar.startAnimation(translateAnimationX2);
        } else {
            // Mirror of the branch above: the operation view leaves to the left, and the action
            // bar leaves past the right edge by its width plus its right margin.
            int viewOffSet = -mVideoBar.getOperationView().getWidth();

            actionOffSet = mActionBar.getWidth() + layoutParams.rightMargin;

            TranslateAnimation translateAnimationX1 = new TranslateAnimation(0, viewOffSet, 0, 0);
            translateAnimationX1.setDuration(mVideoBarAnimDuration);
            TranslateAnimation translateAnimationX2 = new TranslateAnimation(0, actionOffSet, 0, 0);
            translateAnimationX2.setDuration(mVideoBarAnimDuration);
            translateAnimationX2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mVideoBar.getAlignButton().setVisibility(View.GONE);
                    mVideoBar.getFoldingButton().setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mVideoBar.getOperationView().clearAnimation();
                    mActionBar.clearAnimation();

                    // This end handler repeats the one in the other branch, so a change to how the
                    // final rules or margins are set must be made in both.
                    RelativeLayout.LayoutParams finalParams = (RelativeLayout.LayoutParams) mActionBar.getLayoutParams();
                    if (alignRight) {
                        finalParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
                        finalParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                        finalParams.rightMargin = finalParams.leftMargin;
                        finalParams.leftMargin = 0;
                        mVideoBar.alignLeft();

                    } else {
                        finalParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                        finalParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                        finalParams.leftMargin = finalParams.rightMargin;
                        finalParams.rightMargin = 0;

                        mVideoBar.alignRight();
                    }
                    mActionBar.setLayoutParams(finalParams);

                    int viewOffSet2;
                    int actionOffSet2;
                    if (alignRight) {
                        viewOffSet2 = -mVideoBar.getOperationView().getWidth();
                        actionOffSet2 = mActionBar.getWidth() + finalParams.rightMargin;
                    } else {
                        viewOffSet2 = mVideoBar.getOperationView().getWidth();
                        actionOffSet2 = -mActionBar.getWidth() - finalParams.leftMargin;
                    }

                    TranslateAnimation translateAnimationX3 = new TranslateAnimation(viewOffSet2, 0, 0, 0);
                    translateAnimationX3.setDuration(mVideoBarAnimDuration);
                    TranslateAnimation translateAnimationX4 = new TranslateAnimation(actionOffSet2, 0, 0, 0);
                    translateAnimationX4.setDuration(mVideoBarAnimDuration);
                    translateAnimationX4.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            mVideoBar.getOperationView().clearAnimation();
                            mActionBar.clearAnimation();
                            mVideoBar.getAlignButton().setVisibility(View.VISIBLE);
                            mVideoBar.getFoldingButton().setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    mVideoBar.getOperationView().startAnimation(translateAnimationX3);
                    mActionBar.startAnimation(translateAnimationX4);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mVideoBar.getOperationView().startAnimation(translateAnimationX1);
            mActionBar.startAnimation(translateAnimationX2);
        }
    }

    /**
     * Slides only the operation view, toward the side it is aligned to, by its own width. Folding
     * ends in collapse and unfolding ends in expand.
     */
    private void switchVideoBarFolding(boolean folding, boolean alignRight) {
        TranslateAnimation translateAnimationX;
        if (folding) {      // 收起
            int offset;
            // The sign sends the view outward: +width when aligned right and -width when aligned
            // left. An operation view 240 px wide aligned left moves from 0 to -240.
            if (alignRight) {
                offset = mVideoBar.getOperationView().getWidth();
            } else {
                offset = -mVideoBar.getOperationView().getWidth();
            }
            translateAnimationX = new TranslateAnimation(0, offset, 0, 0);
            translateAnimationX.setDuration(mVideoBarAnimDuration);
            translateAnimationX.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                    mVideoBar.getAlignButton().setVisibility(View.GONE);
                    mVideoBar.getFoldingButton().setVisibility(View.GONE);
                    // The small-video expand flag is cleared as soon as folding starts, but set
                    // again only after unfolding finishes. During an unfold animation it is still
                    // false.
                    mVideoBar.setSmallVidoWillExpand(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mVideoBar.getFoldingButton().setVisibility(View.VISIBLE);
                    mVideoBar.collapse();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {    // 展开
            int offset;
            if (alignRight) {
                offset = mVideoBar.getOperationView().getWidth();
            } else {
                offset = -mVideoBar.getOperationView().getWidth();
            }
            // Unfolding runs the same offset in reverse, starting off screen and ending at 0.
            translateAnimationX = new TranslateAnimation(offset, 0, 0, 0);
            translateAnimationX.setDuration(mVideoBarAnimDuration);
            translateAnimationX.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                    mVideoBar.getFoldingButton().setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    mVideoBar.setSmallVidoWillExpand(true);
                    mVideoBar.getFoldingButton().setVisibility(View.VISIBLE);
                    mVideoBar.expand();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        mVideoBar.getOperationView().startAnimation(translateAnimationX);
    }

    @Override
    public void showToastMessage(int messageId) {
        Toast.makeText(getActivity(), messageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastMessage(int messageId, Object... args) {

        // The message resource is formatted with the given arguments through getString, so it must
        // hold matching format specifiers.
        Toast.makeText(getActivity(), getString(messageId, args), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPromptDialog(int titleId, int buttonTextId, boolean cancelable) {

        // The same flag makes the prompt dismissable both by back key and by an outside touch.
        mPromptDialog.setMessage(titleId);
        mPromptDialog.setOkButtonText(buttonTextId);
        mPromptDialog.setCancelable(cancelable);
        mPromptDialog.setCanceledOnTouchOutside(cancelable);
        mPromptDialog.show();
    }

    @Override
    public void showConfirmDialog(int messageId, int confirmButtonTextId, int cancelButtonTextId, boolean cancelable) {

        // Auto-close is turned off again, because showAutoCloseDialog may have turned it on for
        // the shared instance. Title visibility is not touched, so a title shown by an earlier
        // call stays visible.
        mConfirmDialog.setAutoCloseMode(false);
        mConfirmDialog.setMessage(messageId);
        mConfirmDialog.setConfirmButtonText(confirmButtonTextId);
        mConfirmDialog.setCancelButtonText(cancelButtonTextId);
        mConfirmDialog.setCancelable(cancelable);
        mConfirmDialog.setCanceledOnTouchOutside(cancelable);
        mConfirmDialog.show();
    }

    @Override
    public void showConfirmDialog(int titleId, int messageId, int confirmButtonTextId, int cancelButtonTextId, boolean cancelable) {
        // This overload explicitly makes the title row visible. The four-argument overload does
        // not hide it again.
        mConfirmDialog.setAutoCloseMode(false);
        mConfirmDialog.setTitle(titleId);
        mConfirmDialog.setTxtTitleVisible(View.VISIBLE);
        mConfirmDialog.setMessage(messageId);
        mConfirmDialog.setConfirmButtonText(confirmButtonTextId);
        mConfirmDialog.setCancelButtonText(cancelButtonTextId);
        mConfirmDialog.setCancelable(cancelable);
        mConfirmDialog.setCanceledOnTouchOutside(cancelable);
        mConfirmDialog.show();
    }

    @Override
    public void showProgressDialog(int messageId, Object... args) {
        // Formats the message with the arguments before showing. It shares mProgressDialog with
        // the file picker's loading view.
        mProgressDialog.setMessage(getString(messageId, args));
        mProgressDialog.show();
    }

    @Override
    public void showAutoCloseDialog(int title, int message, int buttonText) {

        // Only the cancel button text is set here. The confirm button text stays whatever the
        // previous show call left.
        mConfirmDialog.setAutoCloseMode(true);
        mConfirmDialog.setTitle(title);
        mConfirmDialog.setMessage(message);
        mConfirmDialog.setCancelButtonText(buttonText);
        mConfirmDialog.setCancelable(true);
        mConfirmDialog.setCanceledOnTouchOutside(true);
        mConfirmDialog.show();
    }

    @Override
    public void showProgressDialog(int messageId) {
        mProgressDialog.setMessage(messageId);
        mProgressDialog.show();
    }

    @Override
    public void closeProgressDialog() {
        mProgressDialog.dismiss();
    }

    @Override
    public void updateLayoutSize() {
        // Fits the container to 16:9 inside the screen. A 2340×1080 screen (ratio 2.17) becomes
        // 1920×1080; a 1600×1200 screen (ratio 1.33) becomes 1600×900. An exact 16:9 ratio matches
        // neither branch and leaves the parameters untouched. The existing LayoutParams object is
        // changed in place.
        float width = (float) DeviceUtils.getScreenWidth(getActivity());
        float height = (float) DeviceUtils.getScreenHeight(getActivity());
        float ba = width / height;
        float standardStone = 16f / 9f;
        if (ba > standardStone) {
            // 宽的过度 以高为准
            ViewGroup.LayoutParams layoutParams = mClContainer.getLayoutParams();
            layoutParams.width = (int) (height * standardStone);
            layoutParams.height = (int) height;
        } else if (ba < standardStone) {
            // 高的过度 以宽为准
            ViewGroup.LayoutParams layoutParams = mClContainer.getLayoutParams();
            layoutParams.width = (int) (width);
            layoutParams.height = (int) (width / standardStone);
        }
    }

    @Override
    public void updatePictureNumber(String path) {
        // The count comes from the capture popup's picture list for the given path and is shown on
        // the tool bar's picture button.
        int pictureNumber = mScreenCaptureShow.getPicListSize(false, path);
        mToolBar.setPictureNumber(pictureNumber);
    }

    @Override
    public void addAttendee(MeetingAttendee attendee, int uid) {
        mVideoBar.addAttendee(attendee, uid);
    }

    @Override
    public void updateStreamId(MeetingAttendee attendee, int streamid) {

        mVideoBar.updateStreamId(attendee, streamid);
    }

    @Override
    public void removeAttendee(int uid) {
        mVideoBar.removeAttendee(uid);
    }

    @Override
    public void updateAttendeeCount(int onlineCount) {
        mBottomActionBar.setOnLineCount(onlineCount);
    }

    @Override
    public void updateProjectionView(SurfaceView surfaceView) {
        // A null view means there is no projection. All children are removed and the frame becomes
        // INVISIBLE, so it still takes its layout space.
        if (surfaceView == null) {
            if (mFlVideo.getChildCount() > 0) {
                mFlVideo.removeAllViews();
            }
            mFlVideo.setVisibility(View.INVISIBLE);
        } else {
            // A non-null view is added on top of any children already present; only a null call
            // removes them.
            mFlVideo.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mFlVideo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateProjectionView(int uid, long delay) {
        // The loading dialog and the renderer runnable are both posted with the same delay, so the
        // dialog closes at about the moment the remote view appears.
        showProjectionDelayLoading(delay);
        mHasDelayUpdateProjectionViewRun = false;
        // The delayed renderer setup is skipped if stopDelayUpdateProjectionView ran after this
        // call, which also removes the waiting runnable from the queue.
        mDelayUpdateProjectionRunnable = () -> {
            if (mHasDelayUpdateProjectionViewRun) {
                return;
            }
            // Creates an Agora renderer surface and raises its Z order so it is drawn above the
            // other window surfaces, then binds it to the remote uid and adds it to the projection
            // frame.
            SurfaceView surfaceView = RtcEngine.CreateRendererView(getActivity());
            surfaceView.setZOrderOnTop(true);
            surfaceView.setZOrderMediaOverlay(true);
            mAgoraThread.setupRemoteVideo(surfaceView, uid);
            updateProjectionView(surfaceView);
        };
        // Posted on the video bar's handler, which requires the video bar to be attached.
        // stopDelayUpdateProjectionView removes it through the same view.
        mVideoBar.postDelayed(mDelayUpdateProjectionRunnable, delay);
    }

    @Override
    public void stopDelayUpdateProjectionView() {
        // The flag is set before the callback is removed, so a runnable that is already running or
        // was replaced also stops.
        mHasDelayUpdateProjectionViewRun = true;
        if (mDelayUpdateProjectionRunnable != null) {
            mVideoBar.removeCallbacks(mDelayUpdateProjectionRunnable);
        }
    }

    @Override
    public void updateVideoNetworkQuality() {
        // Skips the update when the bound video bar is null.
        if (mVideoBar != null) {
            mVideoBar.updateVideoNetworkQuality();
        }
    }

    @Override
    public void updateNetworkStateIcon(boolean isGood) {
        // Skips when the bound image view is null. Otherwise it picks the good or bad network icon
        // from the flag.
        if (mCurrentNetworkStateImageView != null) {
            if (isGood) {
                mCurrentNetworkStateImageView.setImageResource(R.mipmap.ic_flow_network_image);
            } else {
                mCurrentNetworkStateImageView.setImageResource(R.mipmap.ic_bad_network_image);

            }
        }
    }

    @Override
    public void updateShowPattern(int screenPattern, boolean iShare, String clientId) {
        // Pushes the same pattern to the video bar, top action bar, bottom action bar and tool
        // bar, and collapses the tool bar each time.
        mVideoBar.setVisibility(View.VISIBLE);
        mVideoBar.setShowPattern(screenPattern);
        mActionBar.setScreenUser(iShare);
        mActionBar.setShowPattern(screenPattern);
        mBottomActionBar.setShowPattern(screenPattern);
        mToolBar.setVisibility(View.VISIBLE);
        mToolBar.setScreenUser(iShare);
        mToolBar.setShowPattern(screenPattern);
        mToolBar.collapse();
        // The whiteboard is reset and given a new client id only for a non-empty id. A null or
        // empty id keeps the current board contents.
        if (!StringUtils.isNullOrEmpty(clientId)) {

            mWhiteBoard.reset();
            mWhiteBoard.setClientId(clientId);
        }
    }

    @Override
    public void updateShareWhiteBoardView(boolean openWhiteBoard, boolean iShare) {
        // Four cases: with the whiteboard open and this user sharing, the prompt appears with a
        // breathing animation. With the board open and someone else sharing, or the board closed
        // and not sharing, the prompt is hidden. With the board closed but this user sharing,
        // nothing changes. The visibility checks make repeated calls leave a running animation
        // alone.
        if (openWhiteBoard) {
            if (iShare) {
                //显示共享中
                if (mTxtSharePrompt.getVisibility() != View.VISIBLE) {
                    mBreathAs = new AnimationSet(true);

                    /**
                     * alpha 从X变到Y
                     * 0-1 显示度 从完全不显示到完全显示
                     */
                    AlphaAnimation aa1 = new AlphaAnimation(0.54f, 0.10f);
                    // The alpha runs from 0.54 to 0.10 over 2000 ms and reverses forever, so one
                    // full fade cycle takes 4000 ms until it is cancelled when the prompt is
                    // hidden.
                    mBreathAs.addAnimation(aa1);

                    aa1.setDuration(2000);
                    aa1.setRepeatCount(Animation.INFINITE);
                    aa1.setRepeatMode(Animation.REVERSE);

                    mTxtSharePrompt.startAnimation(mBreathAs);
                    mTxtSharePrompt.setVisibility(View.VISIBLE);
                    // The action bar's share prompt is set to the opposite of this text prompt's
                    // visibility: false while the text shows, true once it is hidden.
                    mActionBar.setIsSharePrompt(false);
                }
            } else {
                if (mTxtSharePrompt.getVisibility() != View.GONE) {

                    // The stored animation set is cancelled and the view's animation cleared
                    // before hiding, so the infinite fade stops.
                    if (mBreathAs != null) {
                        mBreathAs.cancel();
                    }
                    mTxtSharePrompt.clearAnimation();
                    mTxtSharePrompt.setVisibility(View.GONE);
                    mActionBar.setIsSharePrompt(true);
                }
            }
        } else {
            if (!iShare) {

                if (mTxtSharePrompt.getVisibility() != View.GONE) {
                    if (mBreathAs != null) {
                        mBreathAs.cancel();
                    }
                    mTxtSharePrompt.clearAnimation();
                    mTxtSharePrompt.setVisibility(View.GONE);
                    mActionBar.setIsSharePrompt(true);
                }

            }
        }
    }

    @Override
    public void startShareWhiteBoard(AgoraScreenSource source) {
        // Passes the screen source to the video bar together with the share flag.
        // stopShareWhiteBoard clears it with null.
        mVideoBar.setShareWhiteBoard(true, source);
    }

    @Override
    public void stopShareWhiteBoard() {
        mVideoBar.setShareWhiteBoard(false, null);
    }

    @Override
    public void updateWhiteBoardByPacket(BasePacket packet) {
        // Remote whiteboard packets are applied to the board here. Local changes leave through
        // onPacketGenerated in init.
        mWhiteBoard.updateByPacket(packet);
    }

    public void showRecentFilePicker() {
        // Without storage permission it only requests it, with code 3, and shows nothing. The user
        // has to trigger the picker again after granting. Otherwise the window is dimmed to 0.5,
        // and the popup's dismiss listener undoes that.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    RC_EXTERNAL_STORAGE_PERM);
        } else {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 0.5f;
            getActivity().getWindow().setAttributes(lp);
            mRecentFilePickerPopup.showWithInit(getView(), mPresenter.getAllRecentOpenFileRecords());
        }
    }

    @Override
    public void showFilePicker() {
        // Uses the same request code as the recent picker, so the presenter cannot tell the two
        // apart from the result. The popup dims the window itself through onStartShowFilePickView.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    RC_EXTERNAL_STORAGE_PERM);
        } else {
            mFilePickerPopup.showWithInit(getView());
        }
    }

    @Override
    public void openFileByWhiteBoard(String path, String filename) {
        // The tool bar collapses after a file opens on the board.
        mWhiteBoard.openFile(path, filename);
        mToolBar.collapse();
    }

    @Override
    public boolean checkOverlayPermission() {
        // Below API 23 no check is made, and the presenter's success handler runs at once. From
        // API 23 without overlay permission, it shows a prompt, opens the overlay settings screen
        // for this package and returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getActivity())) {
            showToastMessage(R.string.white_board_meeting_request_overlay_permission_prompt);
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
            // Request code 10 comes back through onActivityResult, which forwards it to the
            // presenter.
            startActivityForResult(intent, 10);
            return false;
        } else {
            mPresenter.handleOverlaySuccess();
            return true;
        }
    }

    @Override
    public void openFileByOtherApp(String path) {
        try {
            // The open-file flag is set before anything can fail, so it stays set even when the
            // toast reports a failure.
            mActionBar.setOpenFile(true);
            File file = new File(path);
            Intent intent = new Intent();
            //与Activity无关
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            String type = FileUtils.getMIMEType(file);
            //临时授取文件读取权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file);
                intent.setDataAndType(uri, type);
            } else {
                intent.setDataAndType(Uri.fromFile(file), type);
            }

            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToastMessage(R.string.white_board_meeting_open_file_by_oher_app_failure_prompt);
        }
    }

    @Override
    public void showMeetingExitPopup() {
        // Places the exit popup beside the exit view and centres it vertically. With the exit view
        // at y = 100, 80 px tall, and a popup measured at 40 px, y = 100 + (80 - 40) / 2 = 120.
        // The popup height is the content view's measured height, so it depends on a measure
        // having happened.
        int[] location = new int[2];
        LinearLayout exitView = mActionBar.getExitView();
        exitView.getLocationOnScreen(location);
        if (mVideoBar.isAlignRight()) {
            // With the video bar aligned right, the popup's left edge starts at the exit view's
            // right edge.
            mMeetingExitPopup.showAtLocation(mActionBar, Gravity.TOP | Gravity.LEFT, location[0] + exitView.getWidth(),
                    location[1] + (exitView.getHeight() - mMeetingExitPopup.getContentView().getMeasuredHeight()) / 2,
                    false);
        } else {
            // Otherwise it is anchored to the right, and x is the distance from the exit view's
            // left edge to the screen's right edge: a 1920 px screen with the exit view at x =
            // 1800 gives 120, so the popup ends where the exit view begins.
            int screenWidth = DeviceUtils.getScreenWidth(getActivity());
            mMeetingExitPopup.showAtLocation(mActionBar, Gravity.TOP | Gravity.RIGHT, screenWidth - location[0],
                    location[1] + (exitView.getHeight() - mMeetingExitPopup.getContentView().getMeasuredHeight()) / 2,
                    true);
        }
    }

    @Override
    public void closeAllDialogAndWindow() {
        // Dismisses the pickers and capture popups and the shared dialogs. The recent-file picker,
        // the video-source, layout and copy-link views, the host panel and the projection delay
        // dialog are left as they are.
        mFilePickerPopup.dismiss();
        mMeetingInfoShow.dismiss();
        mMeetingExitPopup.dismiss();
        mFontSizeColorSelect.dismiss();
        mEraserSizeSelect.dismiss();
        mScreenCaptureShow.dismiss();
        mQrCodePopup.dismiss();
        mResultShow.dismiss();
        mAddPicShow.dismiss();
        mPromptDialog.dismiss();
        mConfirmDialog.dismiss();
        mProgressDialog.dismiss();
    }

    @Override
    public void exitWhiteBoardMeeting() {
        // Ends the hosting activity, so the fragment goes through its own destroy callbacks from
        // there.
        getActivity().finish();
    }

    @Override
    public void closeOpenFileTypePopup() {

    }

    @Override
    public void showOpenFileTypePopup() {

    }

    @Override
    public void clearWhiteBoardPage() {
        // After clearing, the paint type goes back to 0 on both the board and the tool bar, so an
        // active eraser is switched off.
        mWhiteBoard.clearPage();
        mWhiteBoard.setPaintType(0);
        mToolBar.setPaintType(0);
    }

    @Override
    public void showQrCodeWindow() {
        // Returns if the capture popup does not exist yet. Otherwise it only dismisses that popup
        // when it is showing. The QR popup itself is shown by updateQrcodeUrl.
        if (mScreenCaptureShow == null)
            return;
        if (mScreenCaptureShow.isShowing()) {
            mScreenCaptureShow.dismiss();
        }
    }

    @Override
    public void updateQrcodeUrl(String url) {
        // Each new URL is set and the QR popup shown again.
        mQrCodePopup.setUrl(url);
        mQrCodePopup.show();
    }

    @Override
    public void closeQrCodeWindow() {
        mQrCodePopup.dismiss();
    }

    @Override
    public void showPictureList(String clientId) {
        // Without storage permission it requests it with code 4 and shows nothing. Otherwise the
        // capture popup is re-initialised for the client id before showing.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    RC_EXTERNAL_STORAGE_PERM2);
        } else {
            mScreenCaptureShow.showWithInit(clientId);
            mScreenCaptureShow.show();
        }
    }

    @Override
    public void deleteWhiteBoardPage() {
        // Deletes the current page once the presenter has confirmed it. The page count change
        // reaches the tool bar through onPageChanged.
        mWhiteBoard.deletePage();
    }

    public void showProjectionDelayLoading(long delay) {
        // Not cancelled by stopDelayUpdateProjectionView, so the loader still closes after the
        // full delay even when the projection was stopped.
        mProjectionDelayDialog.setMessage(R.string.white_board_meeting_switch_meeting_pattern_prompt);
        mProjectionDelayDialog.show();
        mVideoBar.postDelayed(() -> {
            mProjectionDelayDialog.dismiss();
        }, delay);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result before the base class, which is how the overlay settings
        // result with code 10 reaches it.
        mPresenter.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment becomes visible, the presenter is told before it is bound again
        // in onResume.
        mPresenter.handleStartVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is bound on every resume and dropped only in onDestroy, so calls between
        // pause and resume still reach this view.
        mPresenter.bindView(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the permission result, with request code 3 or 4, to the presenter before the
        // base class handles it.
        mPresenter.handleRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onBackPressed() {
        // Back closes one layer at a time. The file picker decides on its own and its answer is
        // returned. Otherwise the first showing popup in this order is dismissed. When none is
        // showing, exit confirmation dialog 1 is requested. Only the file picker branch can return
        // false.
        if (mFilePickerPopup.isShowing()) {
            return mFilePickerPopup.onBackPressed();
        }
        if (mMeetingInfoShow.isShowing()) {
            mMeetingInfoShow.dismiss();
            return true;
        }
        if (mMeetingExitPopup.isShowing()) {
            mMeetingExitPopup.dismiss();
            return true;
        }
        if (mFontSizeColorSelect.isShowing()) {
            mFontSizeColorSelect.dismiss();
            return true;
        }
        if (mEraserSizeSelect.isShowing()) {
            mEraserSizeSelect.dismiss();
            return true;
        }
        if (mScreenCaptureShow.isShowing()) {
            mScreenCaptureShow.dismiss();
            return true;
        }
        if (mQrCodePopup.isShowing()) {
            mQrCodePopup.dismiss();
            return true;
        }
        if (mResultShow.isShowing()) {
            mResultShow.dismiss();
            return true;
        }
        if (mAddPicShow.isShowing()) {
            mAddPicShow.dismiss();
            return true;
        }
        // Reaches the same confirmation as exit type 0 in the exit popup.
        mPresenter.handleConfirmDialogShow(1);
        return true;
    }

    @Override
    public void onDestroyView() {
        // Releases the video bar and clears the network-meeting flag that init set, before the
        // base class tears down the view.
        mVideoBar.release();
        mApplication.setNetworkMeeting(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Drops the presenter only when the fragment itself is destroyed, not when its view is.
        mPresenter.dropView();
        super.onDestroy();
    }

    /**
     * Local speakerphone state, starting as true. Only bottom-bar action 12 changes it, and
     * nothing reads it back from the presenter.
     */
    boolean mIsSpeakOn = true;

    @Override
    public void updateHostMemberView(List<MeetingAttendee> sourceAttendees, List<MeetingAttendee> noHostAttendees, boolean isHost, List<ApplyHostModel> applyHostModels, boolean showView, HashMap<String, Boolean> mViewVideoMap) {
        // The host panel receives all its data on every call, but it is made visible only when
        // showView is true. A refresh with showView false never hides it.
        mHostManageView.setIsHostOfUser(isHost);
        mHostManageView.setMeetingInfo(mMeetingInfo, mMeetingUser);
        mHostManageView.setViewVideoMap(mViewVideoMap);
        mHostManageView.setAttendees(sourceAttendees, noHostAttendees);
        mHostManageView.setmApplyHostList(applyHostModels);
        if (showView) {
            mHostManageView.setVisibility(View.VISIBLE);
        }
        // The bottom bar's pending-application count is 0 for a null or empty list, otherwise the
        // list size.
        if (applyHostModels != null && applyHostModels.size() > 0) {
            mBottomActionBar.setApplyListCount(applyHostModels.size());
        } else {
            mBottomActionBar.setApplyListCount(0);
        }
    }

    @Override
    public boolean isMemberViewVisible() {
        return mHostManageView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void updateBottomBarHostModel(boolean isHost) {
        // The share-screen option is read from preferences with a default of true, so it stays
        // available unless the preference has been set to false. The host flag is also passed to
        // the whiteboard and tool bar.
        boolean showSharescreen = mPreferencesUtils.getBoolean("pref_share_screen_open_key", true);
        mBottomActionBar.setIsHostMode(isHost,showSharescreen);
        mWhiteBoard.setIsSelfHost(isHost);
        mToolBar.setIsSelfHost(isHost);
    }

    @Override
    public void showCopyLinkShareView(String copyURL) {
        // The copy-link popup is re-initialised with the URL before each show, and its WeChat
        // button leads to the presenter's wechatInvite.
        mMeetingCopyLinkShareView.showWithInit(copyURL);
        mMeetingCopyLinkShareView.show();
    }
}
