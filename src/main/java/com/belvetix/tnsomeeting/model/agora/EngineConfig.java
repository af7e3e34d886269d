/*
 * Mutable holder for the video profile, client role, uid and channel, where reset clears only the
 * channel.
 */
package com.belvetix.tnsomeeting.model.agora;

public class EngineConfig {
    public int mVideoProfile;
    public int mClientRole;

    public int mUid;
    public String mChannel;

    public void reset() {
        mChannel = null;
    }

    EngineConfig() {
    }
}
