package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;

/**
 * Stands in for the Agora RTC SDK's io.agora.rtc.RtcEngine (no registry serves the SDK; it is a
 * device and media service). A plain engine: it keeps the role, mute and video settings it is
 * given, and joining or leaving a channel calls back the handler as the engine would, with the
 * uid asked for (or one of its own for 0). No media flows and no other user ever appears.
 */
public class RtcEngine {

    private final IRtcEngineEventHandler mHandler;

    private String mChannel;
    private int mUid;
    private long mJoinTime;

    private int mChannelProfile;
    private int mClientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean mVideoEnabled;
    private boolean mLocalAudioEnabled = true;
    private boolean mLocalVideoEnabled = true;
    private boolean mLocalAudioMuted;
    private boolean mSpeakerphoneEnabled;
    private boolean mPreviewing;
    private int mVideoWidth;
    private int mVideoHeight;
    private int mFrameRate;
    private int mAudioProfile;
    private int mAudioScenario;
    private int mRecordingVolume = 100;
    private IVideoSource mVideoSource;
    private IVideoSink mLocalVideoRenderer;
    private VideoCanvas mLocalCanvas;

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandler = handler;
    }

    /**
     * Each call makes a new engine for the handler; a missing context or App ID is refused as the
     * SDK refuses it.
     */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        return new RtcEngine(handler);
    }

    /**
     * Nothing is held beyond the engine objects themselves.
     */
    public static void destroy() {
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        mChannelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        mClientRole = role;
        return 0;
    }

    public int enableVideo() {
        mVideoEnabled = true;
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        mLocalAudioEnabled = enabled;
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        mLocalVideoEnabled = enabled;
        return 0;
    }

    public int setVideoProfile(int width, int height, int frameRate, int bitrate) {
        mVideoWidth = width;
        mVideoHeight = height;
        mFrameRate = frameRate;
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        mAudioProfile = profile;
        mAudioScenario = scenario;
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        mRecordingVolume = volume;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        mSpeakerphoneEnabled = enabled;
        return 0;
    }

    /**
     * Joining while in a channel is refused (-17, as the SDK does); otherwise the handler hears
     * onJoinChannelSuccess with the channel and the uid.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        if (mChannel != null) {
            return -17;
        }
        mChannel = channelName;
        mUid = optionalUid != 0 ? optionalUid : (int) (System.nanoTime() & 0x7fffffff);
        mJoinTime = System.currentTimeMillis();
        if (mHandler != null) {
            mHandler.onJoinChannelSuccess(mChannel, mUid, 0);
        }
        return 0;
    }

    /**
     * The handler hears onLeaveChannel with the time spent in the channel; outside a channel
     * nothing happens.
     */
    public int leaveChannel() {
        if (mChannel == null) {
            return 0;
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - mJoinTime) / 1000);
        mChannel = null;
        mUid = 0;
        if (mHandler != null) {
            mHandler.onLeaveChannel(stats);
        }
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        mLocalAudioMuted = muted;
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        mLocalCanvas = local;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int startPreview() {
        mPreviewing = true;
        return 0;
    }

    public int stopPreview() {
        mPreviewing = false;
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public boolean setVideoSource(IVideoSource source) {
        mVideoSource = source;
        return true;
    }

    public boolean setLocalVideoRenderer(IVideoSink render) {
        mLocalVideoRenderer = render;
        return true;
    }
}
