/*
 * Gson-mapped packet holding one Notation (page id, file id and file page under the short keys pi,
 * fi and fp), nested under the key n.
 */
package com.belvetix.tnsomeeting.model.mqtt;

import com.google.gson.annotations.SerializedName;

/**
 * 批注进入报文
 */
public class NotationEnterPacket extends BasePacket {

    public static class Notation {

        @SerializedName("pi")
        private String mPageId;

        @SerializedName("fi")
        private String mFileId;

        @SerializedName("fp")
        private int mFilePage;

        public String getPageId() {
            return mPageId;
        }

        public void setPageId(String mPageId) {
            this.mPageId = mPageId;
        }

        public String getFileId() {
            return mFileId;
        }

        public void setFileId(String aFileId) {
            this.mFileId = aFileId;
        }

        public int getFilePage() {
            return mFilePage;
        }

        public void setFilePage(int aFilePage) {
            this.mFilePage = aFilePage;
        }
    }

    @SerializedName("n")
    private Notation mNotation;

    /**
     * Fixes the inherited mPacketType and mDataType to 0 and 8. Gson also calls this no-arg
     * constructor when parsing, so these values hold unless the JSON overrides them.
     */
    public NotationEnterPacket() {
        mPacketType = 0;
        mDataType = 8;
    }

    public Notation getNotation() {
        return mNotation;
    }

    public void setNotation(Notation mNotation) {
        this.mNotation = mNotation;
    }
}
