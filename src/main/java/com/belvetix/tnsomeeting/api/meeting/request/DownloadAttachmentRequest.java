/*
 * Map with the attachmentId for a download; the int becomes its decimal string, so 32015 is stored
 * as "32015".
 */
package com.belvetix.tnsomeeting.api.meeting.request;

import java.util.HashMap;

/**
 * 请求参数：
 * { "attachmentId":"32015" }
 */
public class DownloadAttachmentRequest extends HashMap<String, String> {

    public void setAttachmentId(int attachmentId) {
        put("attachmentId", String.valueOf(attachmentId));
    }

}
