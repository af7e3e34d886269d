/*
 * Holds an attachment's id and transcoding state as Gson maps them. The state is read from the
 * JSON key "transcode" and is compared against the two state constants.
 */
package com.belvetix.tnsomeeting.model.meeting;

import com.google.gson.annotations.SerializedName;

public class MeetingAttachment {

    public static final int STATE_NOT         = 0;// 0: 未转码
    public static final int STATE_TRANSCODED  = 1;// 1: 已转码

    /**
     * This field has no annotation, so Gson matches it by its field name, attachmentId.
     */
    private int attachmentId;
    @SerializedName("transcode") private int transcodeState;

    public int getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(int attachmentId) {
        this.attachmentId = attachmentId;
    }

    public int getTranscodeState() {
        return transcodeState;
    }

    public void setTranscodeState(int transcodeState) {
        this.transcodeState = transcodeState;
    }

}
