package io.agora.rtc.gl;

/**
 * Stands in for the Agora RTC SDK's io.agora.rtc.gl.RendererCommon (no registry serves the SDK):
 * the app only names RendererCommon.GlDrawer as a type.
 */
public class RendererCommon {

    public interface GlDrawer {
    }
}
