package io.agora.rtc.mediaio;

/**
 * Stands in for the Agora RTC SDK's io.agora.rtc.mediaio.IVideoSink (no registry serves the SDK):
 * a local video renderer as RtcEngine.setLocalVideoRenderer takes it.
 */
public interface IVideoSink extends IVideoFrameConsumer {
    boolean onInitialize();

    boolean onStart();

    void onStop();

    void onDispose();

    long getEGLContextHandle();

    int getBufferType();

    int getPixelFormat();
}
