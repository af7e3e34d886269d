/*
 * Assembles multipart body parts for uploading an attachment: meetingId, a transcode flag and the
 * file itself. The file part is a FileRequestBody, which is also used by the screen capture
 * requests. It reports the file's length and streams its bytes straight from disk when the body is
 * written.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

import android.support.annotation.NonNull;

import com.belvetix.tnsomeeting.util.FileUtils;
import com.belvetix.tnsomeeting.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 请求参数:
 * 上传附件(post)：attachment、meetingId、transcode。
 */
public class UploadAttachmentRequest extends HashMap<String, RequestBody> {
    public static final int TRANSCODE_ASYNC = 0;
    public static final int TRANSCODE_SYNC = 1;

    /**
     * Sets transcode to TRANSCODE_SYNC, so every new request sends "1" unless setTranscode changes
     * it.
     */
    public UploadAttachmentRequest() {
        setTranscode(TRANSCODE_SYNC);
    }

    //form-data
    public void setMeetingId(int meetingId) {
        this.put("meetingId", RequestBody.create(null, String.valueOf(meetingId)));
    }

    public void setTranscode(int transcode) {
        // The flag is sent as a text part with no media type, e.g. TRANSCODE_ASYNC becomes "0".
        this.put("transcode", RequestBody.create(null, String.valueOf(transcode)));
    }

    public void setAttachment(File file) {
        String fileName = file.getPath();
        // The MIME type is guessed from the file's extension, so a file with no extension or an
        // unknown one gets null here.
        String contentType = URLConnection.getFileNameMap().getContentTypeFor(fileName);

        if (StringUtils.isNullOrEmpty(contentType))
            contentType = "application/octet-stream";

        // The key adds the file's name after the field name, e.g. report.pdf gives
        // attachment";filename="report.pdf. A second call with a differently named file adds
        // another part rather than replacing the first.
        this.put("attachment\";filename=\"" + file.getName(),
                new FileRequestBody(file, MediaType.parse(contentType)));
    }


    /**
     * A request body that reads a file lazily, so nothing is loaded into memory until writeTo
     * runs.
     */
    public static class FileRequestBody extends RequestBody {
        private File mFile;
        private MediaType mContentType;

        public FileRequestBody(File file, MediaType contentType) {
            // The constructor rejects a null file at once instead of failing later when the length
            // or contents are read.
            if (file == null) {
                throw new NullPointerException("content == null");
            }
            mFile = file;
            mContentType = contentType;
        }

        @Override
        public MediaType contentType() {
            return mContentType;
        }

        @Override
        public long contentLength() throws IOException {
            // File.length returns 0 for a missing file, so the declared length can disagree with
            // what writeTo manages to send.
            return mFile.length();
        }

        @Override
        public void writeTo(@NonNull BufferedSink sink) throws IOException {
            // Each call to writeTo opens a new source, so the same body can be written more than
            // once.
            Source source = null;
            try {
                source = Okio.source(mFile);
                sink.writeAll(source);
            } finally {
                // The source is closed even if writing throws, and it may still be null if opening
                // the file failed.
                FileUtils.closeQuietly(source);
            }
        }

        public File getFile() {
            return mFile;
        }
    }


}
