/*
 * Beyond storing settings, only setRenderView acts, handing the listener to the TextureView; init,
 * stop and every consume overload have empty bodies, unlike the SDK renderer, which draws there.
 */
package io.agora.rtc.mediaio;

import android.view.TextureView;

import io.agora.rtc.gl.EglBase;
import io.agora.rtc.gl.EglRenderer;
import io.agora.rtc.gl.RendererCommon;

import java.nio.ByteBuffer;

/**
 * Stands in for the Agora RTC SDK's io.agora.rtc.mediaio.BaseVideoRenderer (no registry serves the
 * SDK): a renderer bound to a TextureView. It keeps its buffer type and pixel format (-1 until
 * set) and draws nothing.
 */
public class BaseVideoRenderer {
    private final EglRenderer mEglRenderer = new EglRenderer();
    private MediaIO.BufferType mBufferType;
    private MediaIO.PixelFormat mPixelFormat;

    public BaseVideoRenderer(String tag) {
    }

    public void setRenderView(TextureView view, TextureView.SurfaceTextureListener listener) {
        view.setSurfaceTextureListener(listener);
    }

    public void setBufferType(MediaIO.BufferType bufferType) {
        mBufferType = bufferType;
    }

    public void setPixelFormat(MediaIO.PixelFormat pixelFormat) {
        mPixelFormat = pixelFormat;
    }

    public EglRenderer getEglRender() {
        return mEglRenderer;
    }

    public void init(EglBase.Context sharedContext) {
    }

    public void init(EglBase.Context sharedContext, int[] configAttributes, RendererCommon.GlDrawer drawer) {
    }

    public boolean start() {
        return true;
    }

    public void stop() {
    }

    public void release() {
    }

    public long getEGLContextHandle() {
        return 0;
    }

    public int getBufferType() {
        return mBufferType == null ? -1 : mBufferType.intValue();
    }

    public int getPixelFormat() {
        return mPixelFormat == null ? -1 : mPixelFormat.intValue();
    }

    public void consume(int textureId, int format, int width, int height, int rotation, long timestamp, float[] matrix) {
    }

    public void consume(ByteBuffer buffer, int format, int width, int height, int rotation, long timestamp) {
    }

    public void consume(byte[] data, int format, int width, int height, int rotation, long timestamp) {
    }
}
