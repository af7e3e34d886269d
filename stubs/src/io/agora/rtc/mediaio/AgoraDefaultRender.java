/*
 * getEGLContextHandle gives 0 and each consume method has an empty body, unlike the SDK renderer,
 * which renders received frames.
 */
package io.agora.rtc.mediaio;

import java.nio.ByteBuffer;

/**
 * Stands in for the Agora RTC SDK's io.agora.rtc.mediaio.AgoraDefaultRender (no registry serves
 * the SDK): the engine's own local renderer. It draws nothing.
 */
public class AgoraDefaultRender implements IVideoSink {

    @Override
    public boolean onInitialize() {
        return true;
    }

    @Override
    public boolean onStart() {
        return true;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDispose() {
    }

    @Override
    public long getEGLContextHandle() {
        return 0;
    }

    @Override
    public int getBufferType() {
        return MediaIO.BufferType.TEXTURE.intValue();
    }

    @Override
    public int getPixelFormat() {
        return MediaIO.PixelFormat.TEXTURE_OES.intValue();
    }

    @Override
    public void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestamp, float[] matrix) {
    }

    @Override
    public void consumeByteBufferFrame(ByteBuffer buffer, int format, int width, int height, int rotation, long timestamp) {
    }

    @Override
    public void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp) {
    }
}
