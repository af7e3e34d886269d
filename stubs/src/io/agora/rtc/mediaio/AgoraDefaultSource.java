package io.agora.rtc.mediaio;

/**
 * Stands in for the Agora RTC SDK's io.agora.rtc.mediaio.AgoraDefaultSource (no registry serves
 * the SDK): the camera as video source. No camera is opened.
 */
public class AgoraDefaultSource implements IVideoSource {
}
