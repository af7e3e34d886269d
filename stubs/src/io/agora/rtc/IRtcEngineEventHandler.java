package io.agora.rtc;

/**
 * Stands in for the Agora RTC SDK's io.agora.rtc.IRtcEngineEventHandler (no registry serves the
 * SDK): the engine callbacks AgoraThread overrides. The stand-in engine only ever calls
 * onJoinChannelSuccess, onLeaveChannel, onUserJoined and onUserOffline, since only its other
 * engines in the same channel and no network take part.
 */
public abstract class IRtcEngineEventHandler {

    public static class RtcStats {
        public int totalDuration;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onError(int err) {
    }

    public void onWarning(int warn) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onConnectionInterrupted() {
    }

    public void onConnectionLost() {
    }
}
