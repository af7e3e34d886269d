/*
 * Builds the multipart body for the upload call as a map from part name to body: two plain text
 * fields and one streamed file part. Retrofit's PartMap turns each map entry into its own
 * form-data part.
 */
package com.belvetix.tnsomeeting.api.note.request;

import android.support.annotation.NonNull;

import com.belvetix.tnsomeeting.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class UploadFileRequest extends HashMap<String, RequestBody> {

    public void setUploadCode(String uploadCode) {
        // A null media type sends this part without a Content-Type header.
        put("uploadCode", RequestBody.create(null, uploadCode));
    }

    public void setRedirectUrl(String redirectUrl) {
        put("redirectURL", RequestBody.create(null, redirectUrl));
    }

    public void setUploadFile(File file) {
        put("file\";filename=\"" + file.getName(), new FileRequestBody(file, MediaType.parse("application/x-zip")));
    }

    /**
     * Reads the file from disk only while the body is being written, so the whole file is never
     * held in memory. Each write opens the file again.
     */
    public static class FileRequestBody extends RequestBody {
        private File mFile;
        private MediaType mContentType;

        public FileRequestBody(File file, MediaType contentType) {
            if (file == null) throw new NullPointerException("content == null");
            mFile = file;
            mContentType = contentType;
        }

        @Override
        public MediaType contentType() {
            return mContentType;
        }

        @Override
        public long contentLength() throws IOException {
            // File.length() returns 0 for a missing file, and writeTo would then fail when it
            // opens the file.
            return mFile.length();
        }

        @Override
        public void writeTo(@NonNull BufferedSink sink) throws IOException {
            Source source = null;
            try {
                source = Okio.source(mFile);
                sink.writeAll(source);
            } finally {
                FileUtils.closeQuietly(source);
            }
        }

        public File getFile() {
            return mFile;
        }
    }
}
