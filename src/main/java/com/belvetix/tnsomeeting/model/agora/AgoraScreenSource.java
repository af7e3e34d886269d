/*
 * Feeds the screen into the Agora engine as OES texture frames. A MediaProjection mirrors the
 * screen into a virtual display drawn on this source's SurfaceTexture, and each available texture
 * frame is handed to the attached consumer. The display is created when the capturer opens and
 * released when it closes, while start and stop add nothing.
 */
package com.belvetix.tnsomeeting.model.agora;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.view.Surface;

import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.mediaio.TextureSource;

public class AgoraScreenSource extends TextureSource{

    private MediaProjection mMediaProjection;

    private VirtualDisplay mVirtualDisplay;

    private int mDpi;

    public AgoraScreenSource(MediaProjection mediaProjection,int width,int height,int dpi){
        super(null,width,height);
        this.mMediaProjection = mediaProjection;
        this.mDpi = dpi;
    }

    @Override
    public void onTextureFrameAvailable(int oesTextureId, float[] transformMatrix, long timestampNs) {
        super.onTextureFrameAvailable(oesTextureId, transformMatrix, timestampNs);
        if (mConsumer != null && mConsumer.get() != null) {
            // The timestamp passed on is wall-clock milliseconds, not the nanosecond value
            // received, and rotation is always 0.
            mConsumer.get().consumeTextureFrame(oesTextureId, MediaIO.PixelFormat.TEXTURE_OES.intValue(),
                    mWidth, mHeight, 0, System.currentTimeMillis(), transformMatrix);
        }
    }

    @Override
    protected boolean onCapturerOpened() {
        createVirtualDisplay();
        // Reports failure when creating the virtual display failed.
        return mVirtualDisplay != null;
    }

    @Override
    protected boolean onCapturerStarted() {
        return true;
    }

    @Override
    protected void onCapturerStopped() {

    }

    @Override
    protected void onCapturerClosed() {
        releaseVirtualDisplay();
    }

    private void createVirtualDisplay(){
        // This guard stops a second open from creating another display.
        if(mVirtualDisplay==null){
            try{
                // The virtual display renders into a Surface that wraps the texture source's
                // SurfaceTexture, so screen frames arrive through onTextureFrameAvailable.
                Surface surface = new Surface(getSurfaceTexture());
                this.mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenSharing", mWidth, mHeight, mDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, surface, null, null);
            }catch (Exception e){
                e.printStackTrace();
                releaseVirtualDisplay();
            }
        }
    }

    private void releaseVirtualDisplay(){
        if(mVirtualDisplay!=null){
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
    }
}
