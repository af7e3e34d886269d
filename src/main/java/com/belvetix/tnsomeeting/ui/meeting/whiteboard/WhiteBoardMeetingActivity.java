/*
 * Runs the whiteboard meeting screen. It binds WhiteBoardMeetingService and OverlayService, adds
 * the meeting fragment once, and passes calls from the rest of the screen on to the bound meeting
 * service. Each pass-through method first checks that the connection holds a service. If it does
 * not, the method does nothing or returns a fallback value. Every service and MQTT callback goes
 * through runOnUiThread before it reaches the presenter, so presenter handlers run on the main
 * thread. Overlay button clicks become meeting pattern switches, and onDestroy stops the Agora
 * thread and unbinds both services.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.agora.AgoraThread;
import com.belvetix.tnsomeeting.model.mqtt.BasePacket;
import com.belvetix.tnsomeeting.model.mqtt.MqttThread;
import com.belvetix.tnsomeeting.model.mqtt.SwitchPatternPacket;
import com.belvetix.tnsomeeting.service.OverlayService;
import com.belvetix.tnsomeeting.ui.app.MeetingApplication;
import com.belvetix.tnsomeeting.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * 白板会议页面
 */

public class WhiteBoardMeetingActivity extends BaseActivity
        implements MqttThread.MqttListener, WhiteBoardMeetingService.OnPacketProcessListener,
        OverlayService.OnOverlayWindowClickListener {

    /**
     * Lazy, so a fragment is built only when init finds none in the container; after the activity
     * is recreated, the restored fragment is reused and this is never resolved.
     */
    @Inject
    Lazy<WhiteBoardMeetingFragment> mWhiteBoardMeetingFragmentProvider;

    @Inject
    WhiteBoardMeetingContract.Presenter mWhiteBoardMeetingPresenter;

    @Inject
    MeetingApplication mApplication;

    @Inject
    AgoraThread mAgoraThread;

    /**
     * Created in init, so it stays null until then. It also holds the bound service, which
     * getService() returns once binding delivers it.
     */
    private WhiteBoardMeetingService.WhiteBoardMeetingConnection mMeetingConnection;

    private OverlayService.OverlayConnection mOverlayConnection;

    @Override
    protected void init() {
        // The activity is passed twice: it implements both MqttThread.MqttListener and
        // WhiteBoardMeetingService.OnPacketProcessListener, and the callbacks for both are relayed
        // below.
        mMeetingConnection = new WhiteBoardMeetingService.WhiteBoardMeetingConnection(this, this);
        // BIND_AUTO_CREATE starts the service if it is not running. Binding completes
        // asynchronously, so service calls made right after init fall through to the not-connected
        // fallbacks.
        bindService(new Intent(this, WhiteBoardMeetingService.class), mMeetingConnection, Context.BIND_AUTO_CREATE);

        mOverlayConnection = new OverlayService.OverlayConnection(this);
        bindService(new Intent(this, OverlayService.class), mOverlayConnection, Context.BIND_AUTO_CREATE);

        //初始化白板会议Fragment
        FragmentManager fm = getSupportFragmentManager();
        WhiteBoardMeetingFragment whiteBoardMeetingFragment =
                (WhiteBoardMeetingFragment) fm.findFragmentById(R.id.framelayout);
        // After a configuration change, the fragment manager restores the earlier fragment into
        // R.id.framelayout. Adding a new one without this check would stack two fragments in the
        // container.
        if (whiteBoardMeetingFragment == null) {
            whiteBoardMeetingFragment = mWhiteBoardMeetingFragmentProvider.get();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(R.id.framelayout, whiteBoardMeetingFragment);
            fragmentTransaction.commit();
        }

        // Keeps the display awake while this activity's window is shown, so a long meeting is not
        // cut off by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Service调用方法开始 **/

    /**
     * 判断Service是否已连接
     * @return 是否已连接
     */
    public boolean isMeetingServiceConnected() {
        // Both checks are needed: the connection is null before init runs, and getService() is
        // null until binding delivers a service.
        return mMeetingConnection != null && mMeetingConnection.getService() != null;
    }

    /**
     * Returns 0 when the service is not bound.
     */
    public int getScreenId() {
        if (isMeetingServiceConnected()) {
            return mMeetingConnection.getService().getScreenId();
        }
        return 0;
    }

    /**
     * Returns -1L when the service is not bound; otherwise returns the service's sequence for the
     * given deviceId.
     */
    public long generateNewSequence(String deviceId) {
        if (isMeetingServiceConnected()) {
            return mMeetingConnection.getService().generateNewSequence(deviceId);
        }
        return -1L;
    }

    public void startMqttThread() {
        if (isMeetingServiceConnected()) {
            mMeetingConnection.getService().startMqttThread();
        }
    }

    public void connectMqtt(String host, int qos) {
        if (isMeetingServiceConnected()) {
            mMeetingConnection.getService().connectMqtt(host, qos);
        }
    }

    public void subscribeTopic(String[] topics, int[] qoss) {
        if (isMeetingServiceConnected()) {
            mMeetingConnection.getService().subscribeTopic(topics, qoss);
        }
    }

    public void publishMessage(String topic, String message, int qos, boolean isFtpPublish, IMqttActionListener listener) {
        if (isMeetingServiceConnected()) {
            mMeetingConnection.getService().publishMessage(topic, message, qos, isFtpPublish, listener);
        }
    }

    public void disconnectMqtt() {
        if (isMeetingServiceConnected()) {
            mMeetingConnection.getService().disconnectMqtt();
        }
    }

    /**
     * Short-circuits, so the service is not dereferenced when unbound; reports false both when
     * unbound and when MQTT is down.
     */
    public boolean isMqttConnected() {
        return isMeetingServiceConnected() && mMeetingConnection.getService().isMqttConnected();
    }

    public void deleteFullDataPacket() {
        if (isMeetingServiceConnected()) {
            mMeetingConnection.getService().deleteFullDataPacket();
        }
    }

    public void addMqttMessage(MqttMessage message) {
        if (isMeetingServiceConnected()) {
            mMeetingConnection.getService().addMqttMessage(message);
        }
    }

    public void writePacketLog(String log) {
        if (isMeetingServiceConnected()) {
            mMeetingConnection.getService().writePacketLog(log);
        }
    }

    public void startProcess() {
        if (isMeetingServiceConnected()) {
            mMeetingConnection.getService().startProcess();
        }
    }

    public void stopProcess(boolean isPassive) {
        if (isMeetingServiceConnected()) {
            mMeetingConnection.getService().stopProcess(isPassive);
        }
    }

    /**
     * Returns null when not bound, the same value a caller gets if the service itself finds
     * nothing.
     */
    public String findAttachment(String fileName) {
        if (isMeetingServiceConnected()) {
            return mMeetingConnection.getService().findAttachment(fileName);
        }
        return null;
    }

    public void openFile(int fileType, String filePath) {
        if (isMeetingServiceConnected()) {
            mMeetingConnection.getService().openFile(fileType, filePath);
        }
    }

    /**
     * Varargs overload: callers may pass zero or more file names, and they reach the service as an
     * array.
     */
    public void openFile(int openType, boolean isFull, String ... fileName) {
        if (isMeetingServiceConnected()) {
            mMeetingConnection.getService().openFile(openType, isFull, fileName);
        }
    }

    public String copyAttachment(String filePath, String fileName) {
        if (isMeetingServiceConnected()) {
            return mMeetingConnection.getService().copyAttachment(filePath, fileName);
        }
        return null;
    }

    public void switchMeetingPattern(SwitchPatternPacket switchPatternPacket) {
        if (isMeetingServiceConnected()) {
            mMeetingConnection.getService().switchMeetingPattern(switchPatternPacket);
        }
    }

    /** Service调用方法结束 **/

    /** Service回调开始 **/

    @Override
    public void onConnectionLost(Throwable cause) {
        // runOnUiThread runs the lambda at once if already on the main thread, otherwise posts it.
        // The presenter therefore sees events in the order they were posted.
        runOnUiThread(() -> mWhiteBoardMeetingPresenter.handleConnectionLost(cause));
    }

    @Override
    public void onMessageArrived(String topic, MqttMessage message) {
        runOnUiThread(() -> mWhiteBoardMeetingPresenter.handleMessageArrived(topic, message));
    }

    @Override
    public void onConnectSuccess(IMqttToken asyncActionToken) {
        runOnUiThread(() -> mWhiteBoardMeetingPresenter.handleConnectSuccess(asyncActionToken));
    }

    @Override
    public void onConnectFailure(IMqttToken asyncActionToken, Throwable exception) {
        runOnUiThread(() -> mWhiteBoardMeetingPresenter.handleConnectFailure(asyncActionToken, exception));
    }

    @Override
    public void onSubscribeSuccess(IMqttToken asyncActionToken) {
        runOnUiThread(() -> mWhiteBoardMeetingPresenter.handleSubscribeSuccess(asyncActionToken));
    }

    @Override
    public void onSubscribeFailure(IMqttToken asyncActionToken, Throwable exception) {
        runOnUiThread(() -> mWhiteBoardMeetingPresenter.handleSubscribeFailure(asyncActionToken, exception));
    }

    @Override
    public void onDisconnectSuccess(IMqttToken asyncActionToken) {
        runOnUiThread(() -> mWhiteBoardMeetingPresenter.handleDisconnectSuccess(asyncActionToken));
    }

    @Override
    public void onDisconnectFailure(IMqttToken asyncActionToken, Throwable exception) {
        runOnUiThread(() -> mWhiteBoardMeetingPresenter.handleDisconnectFailure(asyncActionToken, exception));
    }

    /**
     * The parameters are captured by the lambda and read later on the main thread, so the packet
     * object is shared with the thread that delivered it.
     */
    @Override
    public void onReceivedPacket(final int packetType, BasePacket packet, boolean isSucceed) {
        runOnUiThread(() -> mWhiteBoardMeetingPresenter.handleReceivedPacket(packetType, packet, isSucceed));
    }

    @Override
    public void onBeginProcessPacket(final int packetType) {
        runOnUiThread(() -> mWhiteBoardMeetingPresenter.handleBeginProcessPacket(packetType));
    }

    @Override
    public void onEndProcessPacket(final int packetType, BasePacket packet, boolean canProcess) {
        runOnUiThread(() -> mWhiteBoardMeetingPresenter.handleEndProcessPacket(packetType, packet, canProcess));
    }

    @Override
    public void onBeginStopProcess() {
        runOnUiThread(() -> mWhiteBoardMeetingPresenter.handleBeginStopProcess());
    }

    @Override
    public void onEndStopProcess(boolean isPassive) {
        runOnUiThread(() -> mWhiteBoardMeetingPresenter.handleEndStopProcess(isPassive));
    }

    /**
     * Relays all four arguments unchanged; the service's packetType argument lands in the
     * contract's fileType parameter.
     */
    @Override
    public void onBeginProcessFile(boolean canSendAndpublish, String localPath, int packetType, int totalCount) {
        runOnUiThread(() -> mWhiteBoardMeetingPresenter
                .handleBeginProcessFile(canSendAndpublish, localPath, packetType, totalCount));
    }

    @Override
    public void onEndProcessFile(boolean canOpen, boolean canSendAndpublish, String localPath, String ftpFileName) {
        runOnUiThread(() -> mWhiteBoardMeetingPresenter
                .handleEndProcessFile(canOpen, canSendAndpublish, localPath, ftpFileName));
    }

    @Override
    public void onBeginOpenFile() {
        runOnUiThread(() -> mWhiteBoardMeetingPresenter.handleBeginOpenFile());
    }

    @Override
    public void onBeginOpenFile(boolean isSender, int fileType) {
        runOnUiThread(() -> mWhiteBoardMeetingPresenter.handleBeginOpenFile(isSender, fileType));
    }

    @Override
    public void onEndOpenFile(String type, String filePath, boolean isFull) {
        runOnUiThread(() -> mWhiteBoardMeetingPresenter.handleEndOpenFile(type, filePath, isFull));
    }

    @Override
    public void onEndOpenFile(boolean isSender, int fileType, int page) {
        runOnUiThread(() -> mWhiteBoardMeetingPresenter.handleEndOpenFile(isSender, fileType, page));
    }
    /** Service回调结束 **/

    /** OverlayService调用方法开始 **/

    /**
     * 判断Service是否已连接
     * @return 是否已连接
     */
    public boolean isOverlayServiceConnected() {
        // Same two-step check as the meeting connection, applied to the overlay binding.
        return mOverlayConnection != null && mOverlayConnection.getService() != null;
    }

    public void updateNetworkStateIcon(boolean isConnected) {
        if (isOverlayServiceConnected()) {
            mOverlayConnection.getService().updateNetworkStateIcon(isConnected);
        }
    }

    /**
     * The application-wide share-screen flag is set only when the overlay service is bound, so an
     * unbound call changes neither the flag nor the window.
     */
    public void showOverlayWindow() {
        if (isOverlayServiceConnected()) {
            mApplication.setShareScreen(true);
            mOverlayConnection.getService().showOverlayWindow(false);
        }
    }

    /**
     * Clears the share-screen flag before hiding the window, mirroring showOverlayWindow.
     */
    public void hideOverlayWindow() {
        if (isOverlayServiceConnected()) {
            mApplication.setShareScreen(false);
            mOverlayConnection.getService().hideOverlayWindow();
        }
    }

    /** OverlayService调用方法结束 **/

    /** OverlayService回调开始 **/

    //根据悬浮窗按钮切换会议模式：按钮0切到模式1，按钮1切到模式0
    @Override
    public void onClick(int id, View view) {
        // Ids other than 0 and 1 are ignored. The presenter is called directly, with no
        // runOnUiThread.
        if (id == 0) {
            mWhiteBoardMeetingPresenter.handleSwitchMeetingPattern(1);
        } else if (id == 1) {
            mWhiteBoardMeetingPresenter.handleSwitchMeetingPattern(0);
        }
    }
    /** OverlayService回调结束 **/

    @Override
    protected void onDestroy() {
        // The Agora thread is stopped first, then each connection bound in init is unbound. Each
        // bindService therefore has exactly one matching unbindService before the base class
        // teardown.
        mAgoraThread.exit();
        unbindService(mMeetingConnection);
        unbindService(mOverlayConnection);
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        // The layout must contain R.id.framelayout, the container init looks up and fills with the
        // fragment.
        return R.layout.white_board_meeting_act;
    }

}
