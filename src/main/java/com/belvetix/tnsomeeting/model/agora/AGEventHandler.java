/*
 * Callback contract for joining a channel, decoding a remote user's first video frame, and a
 * remote user going offline.
 */
package com.belvetix.tnsomeeting.model.agora;

public interface AGEventHandler {
    void onJoinChannelSuccess(String channel, int uid, int elapsed);
    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);
    void onUserOffline(int uid, int reason);
}
