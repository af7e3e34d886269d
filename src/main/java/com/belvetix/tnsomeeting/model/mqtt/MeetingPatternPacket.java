/*
 * Carries a meeting's pattern for one screen id, tagged PACKET_TYPE_TEMP and
 * DATA_TYPE_MEETING_PATTERN. The meeting id, screen id and pattern are nested under the JSON key
 * "mp".
 */
package com.belvetix.tnsomeeting.model.mqtt;

import com.google.gson.annotations.SerializedName;

public class MeetingPatternPacket extends BasePacket {

    @SerializedName("mp") private MeetingPattern mMeetingPattern;

    public MeetingPatternPacket() {
        mPacketType = PACKET_TYPE_TEMP;
        mDataType = DATA_TYPE_MEETING_PATTERN;
    }

    public MeetingPattern getMeetingPattern() {
        return mMeetingPattern;
    }

    public void setMeetingPattern(MeetingPattern meetingPattern) {
        mMeetingPattern = meetingPattern;
    }

    public static class MeetingPattern {

        /**
         * PATTERN_UNKNOWN repeats DATA_STATE_UNKNOWN's value, -1, as its own literal rather than
         * referencing it.
         */
        public static final int PATTERN_UNKNOWN = -1;
        /**
         * The other pattern codes alias BasePacket data states, so a received pattern can be
         * passed to setDataState or compared with getDataState directly; for example,
         * PATTERN_VIDEO and DATA_STATE_VIDEO are both 3.
         */
        public static final int PATTERN_WHITE_BOARD = BasePacket.DATA_STATE_WHITE_BOARD;
        public static final int PATTERN_NOTATION = BasePacket.DATA_STATE_NOTATION;
        public static final int PATTERN_PROJECTION = BasePacket.DATA_STATE_PROJECTION;
        public static final int PATTERN_VIDEO = BasePacket.DATA_STATE_VIDEO;
        public static final int PATTERN_VIDEO_SPECIAL_ONE = BasePacket.DATA_STATE_VIDEO_SPECIAL_ONE;

        @SerializedName("mi") private int mMeetingId;
        @SerializedName("si") private int mScreenId;
        /**
         * Defaults to 0, which is PATTERN_WHITE_BOARD, when never set.
         */
        @SerializedName("pat") private int mPattern;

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
    }

}
