/*
 * init and each frame method have empty bodies and getEGLContextHandle gives 0, unlike the SDK
 * view, which sets up EGL and renders frames onto its surface.
 */
package io.agora.rtc.mediaio;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.gl.EglBase;

import java.nio.ByteBuffer;

/**
 * Stands in for the Agora RTC SDK's io.agora.rtc.mediaio.AgoraSurfaceView (no registry serves the
 * SDK): a SurfaceView that is a local video renderer. It keeps its buffer type and pixel format
 * and draws nothing.
 */
public class AgoraSurfaceView extends SurfaceView implements IVideoSink {
    private MediaIO.BufferType mBufferType;
    private MediaIO.PixelFormat mPixelFormat;

    public AgoraSurfaceView(Context context) {
        super(context);
    }

    public void init(EglBase.Context sharedContext) {
    }

    public void setBufferType(MediaIO.BufferType bufferType) {
        mBufferType = bufferType;
    }

    public void setPixelFormat(MediaIO.PixelFormat pixelFormat) {
        mPixelFormat = pixelFormat;
    }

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
        return mBufferType == null ? -1 : mBufferType.intValue();
    }

    @Override
    public int getPixelFormat() {
        return mPixelFormat == null ? -1 : mPixelFormat.intValue();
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
