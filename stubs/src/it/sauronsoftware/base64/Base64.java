package it.sauronsoftware.base64;

import java.nio.charset.StandardCharsets;

/**
 * Stands in for javabase64's it.sauronsoftware.base64.Base64 (no registry serves it): hands on to
 * java.util.Base64, encoding the string's UTF-8 bytes without line breaks.
 */
public class Base64 {

    public static String encode(String string) {
        return java.util.Base64.getEncoder().encodeToString(string.getBytes(StandardCharsets.UTF_8));
    }
}
