package io.agora.rtc.mediaio;

import android.graphics.SurfaceTexture;

import io.agora.rtc.gl.EglBase;

import java.lang.ref.WeakReference;

/**
 * Stands in for the Agora RTC SDK's io.agora.rtc.mediaio.TextureSource (no registry serves the
 * SDK): a video source fed through a SurfaceTexture. The stand-in engine never starts a source, so
 * the capturer hooks are not called and no frame reaches mConsumer.
 */
public abstract class TextureSource implements IVideoSource {
    protected WeakReference<IVideoFrameConsumer> mConsumer;
    protected int mWidth;
    protected int mHeight;

    private final EglBase.Context mEglContext;
    private SurfaceTexture mSurfaceTexture;

    public TextureSource(EglBase.Context sharedContext, int width, int height) {
        mEglContext = sharedContext;
        mWidth = width;
        mHeight = height;
    }

    public void onTextureFrameAvailable(int oesTextureId, float[] transformMatrix, long timestampNs) {
    }

    protected abstract boolean onCapturerOpened();

    protected abstract boolean onCapturerStarted();

    protected abstract void onCapturerStopped();

    protected abstract void onCapturerClosed();

    public SurfaceTexture getSurfaceTexture() {
        if (mSurfaceTexture == null) {
            mSurfaceTexture = new SurfaceTexture(0);
        }
        return mSurfaceTexture;
    }

    public EglBase.Context getEglContext() {
        return mEglContext;
    }

    public void release() {
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
    }
}
