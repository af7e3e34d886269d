package com.belvetix.tnsomeeting.model.agora;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;

/**
 * 声网工作线程
 * <p>Owns the RtcEngine and runs its own Looper: the engine is created, and channels are joined
 * and left, on this thread. Joining, leaving and exiting may be called from any thread; they post
 * a message and the handler calls them again here. The other settings go straight to the engine
 * once it exists. Listener callbacks reach the UI thread when the context is an Activity.
 */
public class AgoraThread extends Thread {

    private static final String TAG = AgoraThread.class.getSimpleName();

    private static final int ACTION_EXIT = 0;
    private static final int ACTION_JOIN_CHANNEL = 1;
    private static final int ACTION_LEAVE_CHANNEL = 2;

    // 共享屏幕时的视频配置
    private static final int SHARE_SCREEN_WIDTH = 1280;
    private static final int SHARE_SCREEN_HEIGHT = 720;
    private static final int SHARE_SCREEN_FRAME_RATE = 15;

    public interface AgoraListener {
        void onInitError();

        void onJoinChannel(boolean result);

        void onUserJoined(int uid);

        void onUserOffline(int uid, int reason);

        void onAgoraError(int err);

        void onAgoraWarn(int warn);

        void onLeaveChannel();

        void onNetworkQuality(int uid, int txQuality, int rxQuality);

        void switchToLowestVideoConfigToast();

        void onReconnectionFailed();

        void onRejoinChannel();

        void onConnectionInterrupted();
    }

    /**
     * Routes posted messages back into the AgoraThread methods, which then see they are on this
     * thread and do the work.
     */
    private static class WorkerHandler extends Handler {

        private AgoraThread mAgoraThread;

        WorkerHandler(AgoraThread agoraThread) {
            mAgoraThread = agoraThread;
        }

        void release() {
            mAgoraThread = null;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mAgoraThread == null) {
                return;
            }
            switch (msg.what) {
                case ACTION_EXIT:
                    mAgoraThread.exit();
                    break;
                case ACTION_JOIN_CHANNEL:
                    mAgoraThread.waitAndJoinChannel((String) msg.obj, msg.arg1);
                    break;
                case ACTION_LEAVE_CHANNEL:
                    mAgoraThread.leaveChannel();
                    break;
            }
        }
    }

    private final Context mContext;
    private final PreferencesUtils mPreferencesUtils;
    private final AGEventHandler mEventHandler;
    private final EngineConfig mEngineConfig;

    private WorkerHandler mWorkerHandler;
    private volatile RtcEngine mRtcEngine;
    private AgoraListener mAgoraListener;

    private volatile boolean mIsStarted;
    private volatile boolean mIsReady;
    private volatile boolean mIsDestroyed;
    // 当前视频配置是否为共享屏幕配置
    private boolean mIsVideoShareScreen;

    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Log.d(TAG, "加入频道成功=>频道=" + channel + "，用户ID=" + uid);
            mEngineConfig.mChannel = channel;
            mEngineConfig.mUid = uid;
            if (mEventHandler != null) {
                mEventHandler.onJoinChannelSuccess(channel, uid, elapsed);
            }
            notifyListener(listener -> listener.onJoinChannel(true));
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            notifyListener(AgoraListener::onRejoinChannel);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            Log.d(TAG, "离开频道");
            mEngineConfig.reset();
            notifyListener(AgoraListener::onLeaveChannel);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            notifyListener(listener -> listener.onUserJoined(uid));
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            if (mEventHandler != null) {
                mEventHandler.onUserOffline(uid, reason);
            }
            notifyListener(listener -> listener.onUserOffline(uid, reason));
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            if (mEventHandler != null) {
                mEventHandler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
        }

        @Override
        public void onError(int err) {
            notifyListener(listener -> listener.onAgoraError(err));
        }

        @Override
        public void onWarning(int warn) {
            notifyListener(listener -> listener.onAgoraWarn(warn));
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            notifyListener(listener -> listener.onNetworkQuality(uid, txQuality, rxQuality));
        }

        @Override
        public void onConnectionInterrupted() {
            notifyListener(AgoraListener::onConnectionInterrupted);
        }

        // The engine gives up reconnecting and reports the connection lost.
        @Override
        public void onConnectionLost() {
            notifyListener(AgoraListener::onReconnectionFailed);
        }
    };

    public AgoraThread(Context context, PreferencesUtils preferencesUtils, AGEventHandler eventHandler, MeetingInfo meetingInfo) {
        mContext = context;
        mPreferencesUtils = preferencesUtils;
        mEventHandler = eventHandler;
        mEngineConfig = new EngineConfig();
        // Presenters join as broadcasters, everyone else as audience.
        mEngineConfig.mClientRole = meetingInfo.getPresenterStatus() == 1
                ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE;
    }

    public void setAgoraListener(AgoraListener agoraListener) {
        mAgoraListener = agoraListener;
    }

    /**
     * Starts once. After exit(), even a first start does nothing, so a join requested late cannot
     * revive a meeting that is already closed.
     */
    @Override
    public synchronized void start() {
        if (mIsStarted || mIsDestroyed) {
            return;
        }
        mIsStarted = true;
        super.start();
    }

    @Override
    public void run() {
        Looper.prepare();
        mWorkerHandler = new WorkerHandler(this);
        mIsReady = true;
        Looper.loop();
    }

    private void waitForReady() {
        while (mIsStarted && !mIsReady) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Waits until the thread runs its Looper, then joins the channel as uid there. The engine is
     * created on the first join; if that fails the listener hears onInitError.
     */
    public void waitAndJoinChannel(String channel, int uid) {
        waitForReady();
        if (!mIsStarted || mIsDestroyed) {
            return;
        }
        if (Thread.currentThread() != this) {
            Message message = mWorkerHandler.obtainMessage(ACTION_JOIN_CHANNEL, uid, 0, channel);
            message.sendToTarget();
            return;
        }

        if (!ensureRtcEngineReady()) {
            notifyListener(AgoraListener::onInitError);
            return;
        }
        mRtcEngine.setClientRole(mEngineConfig.mClientRole);
        mEngineConfig.mChannel = channel;
        mEngineConfig.mUid = uid;
        // App-ID-only project: no token.
        int result = mRtcEngine.joinChannel(null, channel, "", uid);
        Log.d(TAG, "加入频道=>频道=" + channel + "，用户ID=" + uid + "，结果=" + result);
        if (result < 0) {
            mEngineConfig.reset();
            notifyListener(listener -> listener.onJoinChannel(false));
        }
    }

    /**
     * Outside a channel (or without an engine) the listener hears onLeaveChannel at once, so the
     * exit chain that waits for it always ends.
     */
    public void leaveChannel() {
        waitForReady();
        if (mIsStarted && !mIsDestroyed && Thread.currentThread() != this) {
            mWorkerHandler.sendEmptyMessage(ACTION_LEAVE_CHANNEL);
            return;
        }

        if (mRtcEngine != null && mEngineConfig.mChannel != null) {
            mRtcEngine.leaveChannel();
        } else {
            notifyListener(AgoraListener::onLeaveChannel);
        }
    }

    /**
     * Shuts the thread down for good and destroys the engine. Before start() it only marks the
     * thread so it never starts.
     */
    public synchronized void exit() {
        if (!mIsStarted) {
            mIsDestroyed = true;
            return;
        }
        waitForReady();
        if (mIsDestroyed) {
            return;
        }
        if (Thread.currentThread() != this) {
            mWorkerHandler.sendEmptyMessage(ACTION_EXIT);
            return;
        }
        mIsDestroyed = true;
        if (mRtcEngine != null) {
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        Looper.myLooper().quit();
        mWorkerHandler.release();
        mWorkerHandler = null;
    }

    private boolean ensureRtcEngineReady() {
        if (mRtcEngine == null) {
            try {
                RtcEngine rtcEngine = RtcEngine.create(mContext, mContext.getString(R.string.agora_app_id), mRtcEventHandler);
                rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
                rtcEngine.enableVideo();
                mRtcEngine = rtcEngine;
            } catch (Exception e) {
                Log.e(TAG, "创建声网引擎失败", e);
                return false;
            }
            loadPreferences();
        }
        return true;
    }

    /**
     * Applies the video and audio settings from the preferences, with the settings screen's
     * defaults, and leaves screen-share mode.
     */
    public void loadPreferences() {
        RtcEngine rtcEngine = mRtcEngine;
        if (rtcEngine == null) {
            return;
        }
        int width = mPreferencesUtils.getInt("video_definition_width", 480);
        int height = mPreferencesUtils.getInt("video_definition_height", 270);
        int frameRate = getFrameRate(mPreferencesUtils.getInt("video_frame_rate", PreferencesUtils.DEFAULT_FRAME_RATE));
        // Bitrate 0 lets the engine choose the standard bitrate for the size and frame rate.
        rtcEngine.setVideoProfile(width, height, frameRate, 0);
        rtcEngine.setAudioProfile(mPreferencesUtils.getInt("audio_profile", 0), mPreferencesUtils.getInt("audio_scenario", 4));
        rtcEngine.adjustRecordingSignalVolume(mPreferencesUtils.getInt("audio_volume", 100));
        rtcEngine.setEnableSpeakerphone(mPreferencesUtils.getBoolean("audio_is_speaker_on", true));
        mIsVideoShareScreen = false;
    }

    public void loadShareScreenPreferences() {
        RtcEngine rtcEngine = mRtcEngine;
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.setVideoProfile(SHARE_SCREEN_WIDTH, SHARE_SCREEN_HEIGHT, SHARE_SCREEN_FRAME_RATE, 0);
        mIsVideoShareScreen = true;
    }

    private int getFrameRate(int ordinal) {
        if (ordinal == PreferencesUtils.FRAME_RATE_LOW) {
            return 7;
        } else if (ordinal == PreferencesUtils.FRAME_RATE_MIDDLE) {
            return 15;
        }
        return 24;
    }

    /**
     * True when the preferences hold the lowest config that switchToLowestVideoConfigToast
     * writes: 480x270 at the low frame rate.
     */
    public boolean isLowestVideoQualityQ() {
        return mPreferencesUtils.getInt("video_definition_width", 480) == 480
                && mPreferencesUtils.getInt("video_definition_height", 270) == 270
                && mPreferencesUtils.getInt("video_frame_rate", PreferencesUtils.DEFAULT_FRAME_RATE) == PreferencesUtils.FRAME_RATE_LOW;
    }

    public boolean isVideoShareScreen() {
        return mIsVideoShareScreen;
    }

    public int getCameraNumber() {
        return Camera.getNumberOfCameras();
    }

    /**
     * Kept for the next join too, so a role set before the engine exists still applies.
     */
    public void setClientRole(int role) {
        mEngineConfig.mClientRole = role;
        RtcEngine rtcEngine = mRtcEngine;
        if (rtcEngine != null) {
            rtcEngine.setClientRole(role);
        }
    }

    public void enableLocalAudio(boolean enabled) {
        RtcEngine rtcEngine = mRtcEngine;
        if (rtcEngine != null) {
            rtcEngine.enableLocalAudio(enabled);
        }
    }

    public void enableLocalVideo(boolean enabled) {
        RtcEngine rtcEngine = mRtcEngine;
        if (rtcEngine != null) {
            rtcEngine.enableLocalVideo(enabled);
        }
    }

    public void setEnableSpeakerphone(boolean enabled) {
        RtcEngine rtcEngine = mRtcEngine;
        if (rtcEngine != null) {
            rtcEngine.setEnableSpeakerphone(enabled);
        }
    }

    public void muteLocalAudioStream(boolean muted) {
        RtcEngine rtcEngine = mRtcEngine;
        if (rtcEngine != null) {
            rtcEngine.muteLocalAudioStream(muted);
        }
    }

    public void muteRemoteAudioStream(int uid, boolean muted) {
        RtcEngine rtcEngine = mRtcEngine;
        if (rtcEngine != null) {
            rtcEngine.muteRemoteAudioStream(uid, muted);
        }
    }

    public void switchCamera() {
        RtcEngine rtcEngine = mRtcEngine;
        if (rtcEngine != null) {
            rtcEngine.switchCamera();
        }
    }

    public void setLocalVideoRenderer(IVideoSink render) {
        RtcEngine rtcEngine = mRtcEngine;
        if (rtcEngine != null) {
            rtcEngine.setLocalVideoRenderer(render);
        }
    }

    public void setVideoSource(IVideoSource source) {
        RtcEngine rtcEngine = mRtcEngine;
        if (rtcEngine != null) {
            rtcEngine.setVideoSource(source);
        }
    }

    /**
     * A null view unbinds the stream's renderer.
     */
    public void setupLocalVideo(SurfaceView view, int uid) {
        RtcEngine rtcEngine = mRtcEngine;
        if (rtcEngine != null) {
            rtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
    }

    public void setupRemoteVideo(SurfaceView view, int uid) {
        RtcEngine rtcEngine = mRtcEngine;
        if (rtcEngine != null) {
            rtcEngine.setupRemoteVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
    }

    public void startPreview() {
        RtcEngine rtcEngine = mRtcEngine;
        if (rtcEngine != null) {
            rtcEngine.startPreview();
        }
    }

    public void stopPreview() {
        RtcEngine rtcEngine = mRtcEngine;
        if (rtcEngine != null) {
            rtcEngine.stopPreview();
        }
    }

    private interface ListenerCall {
        void call(AgoraListener listener);
    }

    /**
     * Engine callbacks arrive on the engine's threads; the listener is called on the UI thread
     * when the context is an Activity.
     */
    private void notifyListener(ListenerCall call) {
        Runnable runnable = () -> {
            if (mAgoraListener != null) {
                call.call(mAgoraListener);
            }
        };
        if (mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(runnable);
        } else {
            runnable.run();
        }
    }
}
