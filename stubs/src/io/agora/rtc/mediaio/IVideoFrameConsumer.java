package io.agora.rtc.mediaio;

import java.nio.ByteBuffer;

/**
 * Stands in for the Agora RTC SDK's io.agora.rtc.mediaio.IVideoFrameConsumer (no registry serves
 * the SDK): what takes video frames, as texture, byte buffer or byte array.
 */
public interface IVideoFrameConsumer {
    void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestamp, float[] matrix);

    void consumeByteBufferFrame(ByteBuffer buffer, int format, int width, int height, int rotation, long timestamp);

    void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp);
}
