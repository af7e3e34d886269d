package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the Agora RTC SDK's io.agora.rtc.RtcEngine (no registry serves the SDK; it is a
 * device and media service). A plain engine: it keeps the role, mute and video settings it is
 * given, and joining or leaving a channel calls back the handler as the engine would, with the
 * uid asked for (or one of its own for 0). The engines of one process that are in the same
 * channel see each other, as the service's users do: a joining engine hears onUserJoined for
 * each one already there and each of them hears it for the newcomer; one leaving the channel, or
 * destroyed in it, is heard as onUserOffline(uid, 0) by the rest. Every callback runs at once on
 * the thread whose call caused it. No media flows.
 */
public class RtcEngine {

    /** The engines in each channel, by channel name, in the order they joined. */
    private static final Map<String, List<RtcEngine>> sChannels = new HashMap<>();

    private final IRtcEngineEventHandler mHandler;
    private final Thread mCreator = Thread.currentThread();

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
     * Destroys the engines the calling thread created (the SDK holds one engine a process; here
     * each thread that creates engines stands for a device): they leave their channels without
     * onLeaveChannel.
     */
    public static synchronized void destroy() {
        for (List<RtcEngine> engines : new ArrayList<>(sChannels.values())) {
            for (RtcEngine engine : new ArrayList<>(engines)) {
                if (engine.mCreator == Thread.currentThread()) {
                    engine.leave();
                }
            }
        }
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
     * onJoinChannelSuccess with the channel and the uid, then onUserJoined for each engine already
     * in the channel, and each of those hears onUserJoined for this one.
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
        enter();
        return 0;
    }

    /**
     * The handler hears onLeaveChannel with the time spent in the channel, the others in it
     * onUserOffline; outside a channel nothing happens.
     */
    public int leaveChannel() {
        if (mChannel == null) {
            return 0;
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - mJoinTime) / 1000);
        leave();
        if (mHandler != null) {
            mHandler.onLeaveChannel(stats);
        }
        return 0;
    }

    /** Meets the engines already in this engine's channel: each side hears onUserJoined for the other. */
    private void enter() {
        synchronized (RtcEngine.class) {
            List<RtcEngine> others = sChannels.computeIfAbsent(mChannel, name -> new ArrayList<>());
            for (RtcEngine other : others) {
                if (mHandler != null) {
                    mHandler.onUserJoined(other.mUid, elapsed());
                }
                if (other.mHandler != null) {
                    other.mHandler.onUserJoined(mUid, other.elapsed());
                }
            }
            others.add(this);
        }
    }

    /** Takes this engine out of its channel; each engine left there hears onUserOffline(uid, 0). */
    private void leave() {
        synchronized (RtcEngine.class) {
            List<RtcEngine> others = sChannels.get(mChannel);
            others.remove(this);
            if (others.isEmpty()) {
                sChannels.remove(mChannel);
            }
            for (RtcEngine other : others) {
                if (other.mHandler != null) {
                    other.mHandler.onUserOffline(mUid, 0);
                }
            }
            mChannel = null;
            mUid = 0;
        }
    }

    /** Milliseconds since this engine joined its channel. */
    private int elapsed() {
        return (int) (System.currentTimeMillis() - mJoinTime);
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
