/*
 * Map with the attachmentMD5 parameter for checking an attachment; the string is stored as given,
 * null included.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

import java.util.HashMap;

/**
 * 请求参数:
 * { "attachmentMD5":"1500"}
 */
public class CheckAttachmentRequest extends HashMap<String, String> {

    public void setAttachmentMD5(String attachmentMD5) {
        put("attachmentMD5", attachmentMD5);
    }
}
