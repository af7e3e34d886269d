/*
 * Gson-mapped packet, packet type 1 and data type 17. Its Meeting payload holds a type, a meeting
 * id, a user id and an operator id under the keys "t", "mi", "ui" and "oi". The constructor fills
 * the inherited type codes, so callers only need to set the Meeting.
 */
package com.belvetix.tnsomeeting.model.mqtt;

import com.google.gson.annotations.SerializedName;

public class TSHostChangePacket extends BasePacket {
    @SerializedName("m")
    private Meeting mMeeting;

    public TSHostChangePacket() {
        super();
        this.mPacketType = 1;
        this.mDataType = 17;
    }

    public Meeting getMeeting() {
        return mMeeting;
    }

    public void setMeeting(Meeting meeting) {
        mMeeting = meeting;
    }

    public static class Meeting {
        @SerializedName("t")
        private int mType;

        @SerializedName("mi")
        private int mMeetingId;

        @SerializedName("ui")
        private int mUserId;

        @SerializedName("oi")
        private int mOperId;

        public int getType() {
            return mType;
        }

        public void setType(int type) {
            this.mType = type;
        }

        public int getMeetingId() {
            return mMeetingId;
        }

        public void setMeetingId(int meetingId) {
            this.mMeetingId = meetingId;
        }

        public void setUserId(int userId) {
            this.mUserId = userId;
        }

        public int getUserId() {
            return this.mUserId;
        }

        /**
         * The parameter is named userId, but the value is stored as the operator id under key
         * "oi", separate from mUserId.
         */
        public void setOperId(int userId) {
            this.mOperId = userId;
        }

        public int getOperId() {
            return this.mOperId;
        }
    }
}
