package io.agora.rtc.mediaio;

/**
 * Stands in for the Agora RTC SDK's io.agora.rtc.mediaio.MediaIO (no registry serves the SDK):
 * the buffer type and pixel format the app names, with their int values.
 */
public class MediaIO {

    public enum BufferType {
        TEXTURE(3);

        private final int mValue;

        BufferType(int value) {
            mValue = value;
        }

        public int intValue() {
            return mValue;
        }
    }

    public enum PixelFormat {
        TEXTURE_OES(11);

        private final int mValue;

        PixelFormat(int value) {
            mValue = value;
        }

        public int intValue() {
            return mValue;
        }
    }
}
