/*
 * Row object for a meeting attachment, keyed by attachmentId. It holds a path, a numeric transcode
 * state and two MD5 strings. The DAO rebuilds it through the five-argument constructor, whose
 * parameter order must match the column order read there.
 */
package com.belvetix.tnsomeeting.greendao;

public class TbMeetingAttachment {

    private String attachmentId;
    private String attachmentPath;
    /**
     * A primitive int, so it is 0 after the no-argument constructor and can never be NULL in its
     * column.
     */
    private int transcodeState;
    private String uploadMD5;
    private String downloadMD5;

    /**
     * Arguments come in the order attachmentId, attachmentPath, transcodeState, uploadMD5,
     * downloadMD5, which is the same as columns 0 to 4.
     */
    public TbMeetingAttachment(String attachmentId, String attachmentPath,int transcodeState, String uploadMD5,String downloadMD5) {
        this.attachmentId = attachmentId;
        this.attachmentPath = attachmentPath;
        this.transcodeState = transcodeState;
        this.uploadMD5 = uploadMD5;
        this.downloadMD5 = downloadMD5;
    }

    public TbMeetingAttachment() {
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getAttachmentPath() {
        return attachmentPath;
    }

    public void setAttachmentPath(String attachmentPath) {
        this.attachmentPath = attachmentPath;
    }

    public String getUploadMD5() {
        return uploadMD5;
    }

    public void setUploadMD5(String uploadMD5) {
        this.uploadMD5 = uploadMD5;
    }

    public String getDownloadMD5() {
        return downloadMD5;
    }

    public void setDownloadMD5(String downloadMD5) {
        this.downloadMD5 = downloadMD5;
    }

    public int getTranscodeState() {
        return transcodeState;
    }

    public void setTranscodeState(int transcodeState) {
        this.transcodeState = transcodeState;
    }
}
