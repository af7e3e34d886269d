package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowImageReader;

/**
 * The screen mirror a device gives, for the tests: a projection's virtual display is made by the
 * display manager and gets one frame of the screen into its surface, and an ImageReader's image
 * hands out its pixels as one RGBA plane (Robolectric's images have no planes).
 */
@Implements(MediaProjection.class)
public class ShadowMirroringProjection {
    @Implementation
    protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
            Surface surface, VirtualDisplay.Callback callback, Handler handler) {
        Canvas canvas = surface.lockCanvas(null);
        canvas.drawColor(Color.BLUE);
        surface.unlockCanvasAndPost(canvas);
        return RuntimeEnvironment.getApplication().getSystemService(DisplayManager.class)
                .createVirtualDisplay(name, width, height, dpi, surface, flags, callback, handler);
    }

    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class ShadowPlanes extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject
        private Image mImage;

        @Implementation
        protected Image.Plane[] getPlanes() {
            ByteBuffer pixels = ByteBuffer.allocate(mImage.getWidth() * mImage.getHeight() * 4);
            return new Image.Plane[]{new Image.Plane() {
                @Override
                public int getRowStride() {
                    return mImage.getWidth() * 4;
                }

                @Override
                public int getPixelStride() {
                    return 4;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return pixels;
                }
            }};
        }
    }
}
