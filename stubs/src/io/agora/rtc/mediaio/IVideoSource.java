package io.agora.rtc.mediaio;

/**
 * Stands in for the Agora RTC SDK's io.agora.rtc.mediaio.IVideoSource (no registry serves the
 * SDK): a video source as RtcEngine.setVideoSource takes it. The stand-in engine draws no frames
 * from it, so it has no members here.
 */
public interface IVideoSource {
}
