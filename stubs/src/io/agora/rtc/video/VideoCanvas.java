package io.agora.rtc.video;

import android.view.View;

/**
 * Stands in for the Agora RTC SDK's io.agora.rtc.video.VideoCanvas (no registry serves the SDK):
 * the view, render mode and uid that setupLocalVideo and setupRemoteVideo take.
 */
public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
