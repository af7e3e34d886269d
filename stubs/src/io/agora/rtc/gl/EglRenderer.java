package io.agora.rtc.gl;

/**
 * Stands in for the Agora RTC SDK's io.agora.rtc.gl.EglRenderer (no registry serves the SDK): a
 * renderer that draws nothing and keeps its mirror setting.
 */
public class EglRenderer {
    private boolean mMirror;

    public void setMirror(boolean mirror) {
        mMirror = mirror;
    }
}
