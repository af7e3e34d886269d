package io.agora.rtc.gl;

/**
 * Stands in for the Agora RTC SDK's io.agora.rtc.gl.EglBase (no registry serves the SDK): the app
 * only passes EglBase.Context around as a type.
 */
public abstract class EglBase {

    public interface Context {
    }
}
