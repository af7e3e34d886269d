package io.agora.rtc;

/**
 * Stands in for the Agora RTC SDK's io.agora.rtc.Constants (no registry serves the SDK): only the
 * channel profile and client roles that AgoraThread uses.
 */
public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
}
