/*
 * Builds multipart body parts for sharing screen captures. The meeting id becomes a text part, and
 * each picture file becomes a FileRequestBody that streams the file.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

import com.belvetix.tnsomeeting.util.StringUtils;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求参数:
 * { "meetingId":"314159",  "pictures": ["xxxpart0000","xxxpart0001"]}
 */
public class ScreenCaptureShareRequest extends HashMap<String, RequestBody> {

    public void setMeetingId(int meetingId) {
        this.put("meetingId", RequestBody.create(null, String.valueOf(meetingId)));
    }

    public void setPictures(Set<File> pictures) {
        // A null or empty set adds nothing and leaves any parts already stored.
        if (null == pictures || pictures.size() < 1) {
            return;
        }

        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        for (File p : pictures) {
            String fileName = p.getPath();
            // The content type is looked up from the path's extension, and
            // application/octet-stream is used when none is known.
            String contentType = fileNameMap.getContentTypeFor(fileName);
            if (StringUtils.isNullOrEmpty(contentType))
                contentType = "application/octet-stream";

            // The key carries the file name after the field name, so a.png gives
            // pictures";filename="a.png; two files with the same name keep only the last.
            this.put("pictures\";filename=\"" + p.getName(),
                    new UploadAttachmentRequest.FileRequestBody(p, MediaType.parse(contentType)));
        }

    }

}
