/*
 * Gson-mapped packet, packet type 1 and data type 15, that carries a NewPattern under "np".
 * NewPattern holds the meeting id, the pattern to switch to, a screen id and an optional Notation.
 * Notation identifies a page, a file and a file page, and it sits under NewPattern's "n" key
 * rather than on the packet itself.
 */
package com.belvetix.tnsomeeting.model.mqtt;

import com.google.gson.annotations.SerializedName;

public class SwitchPatternPacket extends BasePacket {
    @SerializedName("np")
    private NewPattern mNewPattern;

    public SwitchPatternPacket() {
        super();
        this.mPacketType = 1;
        this.mDataType = 15;
    }

    public NewPattern getNewPattern() {
        return mNewPattern;
    }

    public void setNewPattern(NewPattern newPattern) {
        mNewPattern = newPattern;
    }

    public static class NewPattern {
        /**
         * Values expected in mPattern; they use the same 0, 1, 2 order as the full-data query
         * types in QueryDataPacket, but the two sets are separate constants.
         */
        public static final int PATTERN_WHITE_BOARD = 0;
        public static final int PATTERN_NOTATION = 1;
        public static final int PATTERN_PROJECTION = 2;

        @SerializedName("mi")
        private int mMeetingId;

        @SerializedName("pat")
        private int mPattern;

        @SerializedName("si")
        private int mScreenId;

        /**
         * Null until set; Gson leaves out null fields by default when serializing, so a switch
         * with no notation sends no "n" key.
         */
        @SerializedName("n")
        private Notation mNotation;

        public int getMeetingId() {
            return mMeetingId;
        }

        public void setMeetingId(int meetingId) {
            mMeetingId = meetingId;
        }

        public int getPattern() {
            return mPattern;
        }

        public void setPattern(int pattern) {
            mPattern = pattern;
        }

        public int getScreenId() {
            return mScreenId;
        }

        public void setScreenId(int screenId) {
            mScreenId = screenId;
        }

        public Notation getNotation() {
            return mNotation;
        }

        public void setNotation(Notation notation) {
            mNotation = notation;
        }
    }

    public static class Notation {
        @SerializedName("pi")
        private String mPageId;

        @SerializedName("fi")
        private String mFileId;

        /**
         * Int page number within the file, whereas the page id above is a string.
         */
        @SerializedName("fp")
        private int mFilePage;

        public String getPageId() {
            return mPageId;
        }

        public void setPageId(String pageId) {
            mPageId = pageId;
        }

        public String getFileId() {
            return mFileId;
        }

        public void setFileId(String fileId) {
            mFileId = fileId;
        }

        public int getFilePage() {
            return mFilePage;
        }

        public void setFilePage(int filePage) {
            mFilePage = filePage;
        }
    }
}
