/*
 * Adapts a TextureView into an Agora video sink by forwarding every sink callback to a
 * BaseVideoRenderer bound to the view. The helper also passes itself to the renderer as the view's
 * surface listener, and those surface callbacks only log. Callers should supply the EGL context
 * through init, plus the buffer type and pixel format, before the engine initializes the sink.
 * This is needed because onInitialize reads the stored context, and getPixelFormat and
 * getBufferType throw while either value is unset.
 */
package com.belvetix.tnsomeeting.model.agora;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.TextureView;

import io.agora.rtc.gl.EglBase;
import io.agora.rtc.gl.RendererCommon;
import io.agora.rtc.mediaio.BaseVideoRenderer;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.MediaIO;

import java.nio.ByteBuffer;

public class PrivateTextureHelper implements IVideoSink, TextureView.SurfaceTextureListener{

    /**
     * The tag comes from TextureView's simple name and also names the renderer.
     */
    private static final String TAG = TextureView.class.getSimpleName();

    private TextureView mTextureView;
    private BaseVideoRenderer mRender;

    private EglBase.Context mEglContext;
    private int[] mConfigAttributes;
    private RendererCommon.GlDrawer mDrawer;

    public PrivateTextureHelper(Context context,TextureView textureView){
        this.mTextureView = textureView;
        this.mRender = new BaseVideoRenderer(TAG);
        this.mRender.setRenderView(mTextureView,this);
    }

    public void init(EglBase.Context eglBaseContext) {
        this.mEglContext = eglBaseContext;
    }

    /**
     * These values are stored until onInitialize. Calling the one-argument init afterwards keeps
     * the earlier attributes and drawer, since it only replaces the context.
     */
    public void init(EglBase.Context eglBaseContext, int[] configAttributes, RendererCommon.GlDrawer drawer){
        this.mEglContext = eglBaseContext;
        this.mConfigAttributes = configAttributes;
        this.mDrawer = drawer;
    }

    public void setBufferType(MediaIO.BufferType bufferType){
        this.mRender.setBufferType(bufferType);
    }

    public void setPixelFormat(MediaIO.PixelFormat pixelFormat){
        this.mRender.setPixelFormat(pixelFormat);
    }

    public void setMirror(boolean mirror){
        this.mRender.getEglRender().setMirror(mirror);
    }

    /**
     * Renderer Stuff
     */
    @Override
    public boolean onInitialize() {
        Log.i(TAG, "onInitialize");
        // Both the attributes and the drawer are required; if either is null the renderer gets
        // only the EGL context.
        if(mConfigAttributes!=null&&mDrawer!=null){
            this.mRender.init(mEglContext,mConfigAttributes,mDrawer);
        }else{
            this.mRender.init(mEglContext);
        }
        // Initialization is reported as successful whatever the renderer's init does.
        return true;
    }

    @Override
    public boolean onStart() {
        Log.i(TAG, "onStart");
        // The result of start is returned as is, so a renderer that fails to start makes the sink
        // start fail.
        return this.mRender.start();
    }

    @Override
    public void onStop() {
        Log.i(TAG, "onStop");
        mRender.stop();
    }

    @Override
    public void onDispose() {
        Log.i(TAG, "onDispose");
        mRender.release();
    }

    @Override
    public long getEGLContextHandle() {
        return this.mRender.getEGLContextHandle();
    }

    @Override
    public int getPixelFormat() {
        int pixelFormat = this.mRender.getPixelFormat();
        // A value of -1 from the renderer means no pixel format was set through setPixelFormat,
        // and it is turned into an exception rather than returned.
        if (pixelFormat == -1) {
            throw new IllegalArgumentException("Pixel format is not set");
        }
        return pixelFormat;
    }

    @Override
    public int getBufferType() {
        int bufferType = this.mRender.getBufferType();
        if (bufferType == -1) {
            throw new IllegalArgumentException("Buffer type is not set");
        }
        return bufferType;
    }

    @Override
    public void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestamp, float[] matrix) {
        Log.d(TAG, "consumeTextureFrame");
        // Texture frames keep their transform matrix, while the buffer and array overloads below
        // carry none.
        this.mRender.consume(textureId, format, width, height, rotation, timestamp, matrix);
    }

    @Override
    public void consumeByteBufferFrame(ByteBuffer buffer, int format, int width, int height, int rotation, long timestamp) {
        Log.d(TAG, "consumeByteBufferFrame");
        this.mRender.consume(buffer, format, width, height, rotation, timestamp);
    }

    @Override
    public void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp) {
        Log.d(TAG, "consumeByteArrayFrame");
        this.mRender.consume(data, format, width, height, rotation, timestamp);
    }

    /**
     * Below are SurfaceTextureListener's callbacks
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.d(TAG, "onSurfaceTextureAvailable");
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.d(TAG, "onSurfaceTextureSizeChanged");
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.d(TAG, "onSurfaceTextureDestroyed");
        // Returning true lets the TextureView release the SurfaceTexture itself, so nothing should
        // render into it afterwards.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        Log.d(TAG, "onSurfaceTextureUpdated");
    }
}
