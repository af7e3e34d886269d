/*
 * Builds multipart body parts for uploading one meeting screenshot. The meeting id is a plain text
 * part and the picture is a file part that streams from disk. Each part is keyed by its field
 * name.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

import com.belvetix.tnsomeeting.util.StringUtils;

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ScreenCaptureUploadRequest extends HashMap<String, RequestBody> {

    //上传会议截图(post):{ "meetingId":"314159",  "picture": "xxxpart0000"}
    //form-data
    public ScreenCaptureUploadRequest() {
    }

    public void setMeetingId(int meetingId) {
        this.put("meetingId", RequestBody.create(null, String.valueOf(meetingId)));
    }

    public void setPicture(File file) {
        String fileName = file.getPath();
        // An extension with no known type falls back to application/octet-stream.
        String contentType = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        if (StringUtils.isNullOrEmpty(contentType))
            contentType = "application/octet-stream";

        // The file name is folded into the key, e.g. shot.jpg gives picture";filename="shot.jpg; a
        // second call replaces the part only when the name matches.
        this.put("picture\";filename=\"" + file.getName(),
                new UploadAttachmentRequest.FileRequestBody(file, MediaType.parse(contentType)));
    }
}
