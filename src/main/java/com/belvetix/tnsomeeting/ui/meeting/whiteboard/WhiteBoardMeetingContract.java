/*
 * Declares the contract between the whiteboard meeting screen and its presenter. View lists what
 * the presenter can ask the screen to do: whiteboard sharing, projection and video views, attendee
 * and host lists, dialogs, toasts, popups, and exit. Presenter lists user actions coming from the
 * view. It also lists the handlers that WhiteBoardMeetingActivity calls on the main thread for
 * MQTT connection events and for packet, file and stop-processing progress from the meeting
 * service.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.belvetix.tnsomeeting.greendao.TSRecentOpenFile;
import com.belvetix.tnsomeeting.model.agora.AgoraScreenSource;
import com.belvetix.tnsomeeting.model.meeting.ApplyHostModel;
import com.belvetix.tnsomeeting.model.meeting.MeetingAttendee;
import com.belvetix.tnsomeeting.model.mqtt.BasePacket;
import com.belvetix.tnsomeeting.ui.base.BasePresenter;
import com.belvetix.tnsomeeting.ui.base.BaseView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * 白板会议View与Presenter契约接口
 */

public interface WhiteBoardMeetingContract {

    /**
     * Methods the presenter calls on the screen; BaseView ties it to this contract's Presenter
     * type.
     */
    interface View extends BaseView<Presenter> {

        boolean checkOverlayPermission();

        void startShareWhiteBoard(AgoraScreenSource source);

        void stopShareWhiteBoard();

        void updateShareWhiteBoardView(boolean isFullScreen, boolean canOperate);

        void updateAttendeeCount(int number);

        void updateBottomBarHostModel(boolean isHostStateChanged);

        void updateStreamId(MeetingAttendee attendee, int streamId);

        /**
         * Overloaded: one form takes a ready SurfaceView, the other a stream id plus the previous
         * user id.
         */
        void updateProjectionView(SurfaceView surfaceView);

        void updateProjectionView(int streamId, long prevUserId);

        void updateVideoNetworkQuality();

        void updateShowPattern(final int pattern, final boolean isOwner, String shareUserName);

        void stopDelayUpdateProjectionView();

        void addAttendee(MeetingAttendee attendee, int position);

        void removeAttendee(int position);

        void showLayoutSelectView(int currentLayout);

        void updateLayoutSize();

        void updateNetworkStateIcon(boolean on);

        void updatePictureNumber(String pictureNumber);

        void showPictureList(String curPicture);

        void showFilePicker();

        /**
         * Takes int ids for title and message plus a seconds count for the auto close.
         */
        void showAutoCloseDialog(int titleId, int messageId, int seconds);

        void showPromptDialog(int titleId, int messageId, boolean canInput);

        void showConfirmDialog(int titleId, int messageId, int positiveId, boolean cancelable);

        /**
         * Two-button variant adding a negative id; the single-button form above takes a cancelable
         * flag instead of canFinish.
         */
        void showConfirmDialog(int titleId, int messageId, int positiveId, int negativeId, boolean canFinish);

        void showToastMessage(int messageId);

        /**
         * Varargs overload passes extra objects along with the message id; the String overload
         * shows literal text.
         */
        void showToastMessage(int messageId, Object... objects);

        void showToastMessage(String msg);

        void deleteWhiteBoardPage();

        void clearWhiteBoardPage();

        void showProgressDialog(int backId);

        /**
         * Same pairing as the toast overloads: extra objects accompany the id.
         */
        void showProgressDialog(int backId, Object... objects);

        void closeProgressDialog();

        void closeAllDialogAndWindow();

        void updateWhiteBoardByPacket(BasePacket packet);

        void openFileByWhiteBoard(String type, String filePath);

        void openFileByOtherApp(String filePath);

        boolean isMemberViewVisible();

        /**
         * Receives the host and member lists, pending apply-host requests and a per-key boolean
         * map in one call, so the view can redraw both lists together.
         */
        void updateHostMemberView(List<MeetingAttendee> hostList, List<MeetingAttendee> memberList, boolean isHost,
                                  List<ApplyHostModel> applyHostModels, boolean isMySelf, HashMap<String, Boolean> stateMap);

        void showOpenFileTypePopup();

        void closeOpenFileTypePopup();

        void showQrCodeWindow();

        void closeQrCodeWindow();

        void updateQrcodeUrl(String url);

        void showCopyLinkShareView(String inviteCode);

        void showVideoSourceSelView(boolean isHost);

        void showMeetingExitPopup();

        void exitWhiteBoardMeeting();

    }

    /**
     * Methods the view and activity call. The handle-prefixed packet, file and MQTT methods are
     * invoked only through the activity's runOnUiThread relays in the shown code.
     */
    interface Presenter extends BasePresenter<View> {

        void queryMemberDataAndRefreshHost(boolean force);

        String findAttachment(String fileFullPath);

        void saveCaptureFileList(Set<File> fileSet);

        void openCaptureFileList(Set<File> fileSet);

        void shareCaptureFileList(Set<File> fileSet);

        void handleExitConfirm();

        void handleUnSuportFilePick(String filePath);

        void openShareWhiteBoardClick();

        void closeShareWhiteBoardClick();

        void handleActionBarFolding(boolean fold);

        void OnViewVideoStateChange();

        void showVideoSourceSelView();

        void showLayoutSelectView();

        void handleVideoBarViewChanged(boolean isLayoutChanged);

        void handleActivityResult(int requestCode, int resultCode, Intent data);

        void handleShowPictureList();

        void handleShareScreenClick();

        void handleShareWhiteBoardClick();

        void handleApplyHostSubmit();

        void handleOpenFileTypeChose(boolean isWhiteBoard);

        void handleCloseQrCodeWindow();

        void handleDeleteCaptureFile();

        void wechatInvite();

        void copyInviteCode();

        void handleConfirmDialogClick(int result);

        void handleConfirmDialogShow(int titleStringId);

        void handleViewCapture(Bitmap captureBitmap, boolean isChanged);

        void openScreenCapture();

        void handleSharePromptClick();

        void handlePromptDialogClick(int type);

        void forceExitMeeting();

        void handleFilePick(String path);

        void handleShareStopAnimationEnd();

        void handleOverlaySuccess();

        void setEnableSpeakerphone(boolean isEnable);

        void onAgreeAction(ApplyHostModel applyHostModel);

        void onDisagreeAction(ApplyHostModel applyHostModel);

        void OnApplyHostAction();

        void OnSwitchHostAction(MeetingAttendee oldHost, MeetingAttendee newHost);

        void OnAddHostAction(MeetingAttendee attendee);

        void OnRmoveHostAction(MeetingAttendee attendee);

        void handleStartVisible();

        void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

        List<TSRecentOpenFile> getAllRecentOpenFileRecords();

        List<MeetingAttendee> getMeetingAttendees();

        /**
         * Receives each onReceivedPacket event from the meeting service, with the same packet
         * type, packet and success flag.
         */
        void handleReceivedPacket(final int packetType, BasePacket packet, boolean isSucceed);

        void handleBeginProcessPacket(int packetType);

        void handleEndProcessPacket(int packetType, BasePacket packet, boolean canOpen);

        void handleBeginStopProcess();

        void handleEndStopProcess(boolean isPassive);

        /**
         * The activity passes the service's packetType value as fileType here.
         */
        void handleBeginProcessFile(boolean canSendAndpublish, String localPath, int fileType, int totalcount);

        void handleEndProcessFile(boolean canOpen, boolean canSendAndpublish, String localPath, String ftpFileName);

        /**
         * Overloaded: the no-argument form and the form with a boolean and file type are relayed
         * from the service's two onBeginOpenFile callbacks.
         */
        void handleBeginOpenFile();

        void handleBeginOpenFile(boolean isWhiteBoard, int fileType);

        /**
         * The String form relays the open type, path and isFull flag; the int form below relays a
         * boolean, file type and page.
         */
        void handleEndOpenFile(String openType, String fileName, boolean isFull);

        void handleEndOpenFile(boolean isWhiteBoard, int fileType, int page);

        /**
         * Each MQTT handler from here to handleDisconnectFailure mirrors one
         * MqttThread.MqttListener callback on the activity, with the same arguments.
         */
        void handleConnectionLost(Throwable cause);

        void handleMessageArrived(String topic, MqttMessage message);

        void handleConnectSuccess(IMqttToken asyncActionToken);

        void handleConnectFailure(IMqttToken asyncActionToken, Throwable exception);

        void handleSubscribeSuccess(IMqttToken asyncActionToken);

        void handleSubscribeFailure(IMqttToken asyncActionToken, Throwable exception);

        void handleDisconnectSuccess(IMqttToken asyncActionToken);

        void handleDisconnectFailure(IMqttToken asyncActionToken, Throwable exception);

        /**
         * Takes a QoS level, an FTP flag and an optional action listener, matching the parameters
         * of the activity's publishMessage.
         */
        void sendCommPacket(BasePacket packet, int qos, boolean isFTP, IMqttActionListener listener);

        /**
         * From the activity's overlay click handler it receives only 0 or 1.
         */
        void handleSwitchMeetingPattern(int pattern);

    }

}
