/*
 * Gson-mapped packet holding a Meeting with type, meeting id and user id under t, mi and ui,
 * nested under m. MqttThread builds one with TYPE_PAUSE and sequence 0 as the connection's will.
 */
package com.belvetix.tnsomeeting.model.mqtt;

import com.google.gson.annotations.SerializedName;

/**
 * 上线离开报文
 */
public class OnLineExitPacket extends BasePacket {

    public static class Meeting {

        /**
         * TYPE_PAUSE equals the int default of 0, so a Meeting whose type was never set reads as
         * TYPE_PAUSE.
         */
        public static final int TYPE_PAUSE = 0;
        public static final int TYPE_END = 1;

        @SerializedName("t")
        private int mType;

        @SerializedName("mi")
        private int mMeetingId;

        @SerializedName("ui")
        private int mUserId;

        public int getType() {
            return mType;
        }

        public void setType(int aType) {
            this.mType = aType;
        }

        public int getMeetingId() {
            return mMeetingId;
        }

        public void setMeetingId(int aMeetingId) {
            this.mMeetingId = aMeetingId;
        }

        public int getUserId() {
            return mUserId;
        }

        public void setUserId(int aUserId) {
            this.mUserId = aUserId;
        }
    }

    @SerializedName("m")
    private Meeting mMeeting;

    /**
     * Unlike the other packets here, this sets mPacketType to 1, with mDataType 16.
     */
    public OnLineExitPacket() {
        mPacketType = 1;
        mDataType = 16;
    }

    public Meeting getMeeting() {
        return mMeeting;
    }

    public void setMeeting(Meeting mMeeting) {
        this.mMeeting = mMeeting;
    }
}
