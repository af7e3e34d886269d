/*
 * Map with the fileId parameter for asking about a download; the string id is stored unchanged.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

import java.util.HashMap;

/**
 * 请求参数:
 * { "fileId":"1500"}
 */
public class GetDownloadInfoRequest extends HashMap<String, String> {

    public void setFileId(String fileId) {
        this.put("fileId", fileId);
    }
}
