/*
 * Gson-mapped packet, packet type 1 and data type 18, carrying a Meeting with a type, a meeting id
 * and a user id under "t", "mi" and "ui"; it has the same shape as the host-change payload minus
 * the operator id.
 */
package com.belvetix.tnsomeeting.model.mqtt;

import com.google.gson.annotations.SerializedName;

public class TSJoinMeetingNotifyPacket extends BasePacket {
    public TSJoinMeetingNotifyPacket() {
        super();
        this.mPacketType = 1;
        this.mDataType = 18;
    }

    /**
     * Null until setMeeting is called; while it is null, Gson leaves the "m" key out.
     */
    @SerializedName("m")
    private Meeting mMeeting;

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
    }
}
