/*
 * Marks a meeting exit with PACKET_TYPE_TEMP and DATA_TYPE_METTING_EXIT. A nested object under "m"
 * gives the meeting id, the user id, and whether the exit pauses or ends the meeting.
 */
package com.belvetix.tnsomeeting.model.mqtt;

import com.google.gson.annotations.SerializedName;

public class MeetingExitPacket extends BasePacket {

    /**
     * Stays null until setMeeting is called or Gson finds an "m" object.
     */
    @SerializedName("m") private Meeting mMeeting;

    public MeetingExitPacket() {
        mPacketType = PACKET_TYPE_TEMP;
        mDataType = DATA_TYPE_METTING_EXIT;
    }

    public Meeting getMeeting() {
        return mMeeting;
    }

    public void setMeeting(Meeting meeting) {
        mMeeting = meeting;
    }

    public static class Meeting {

        public static final int TYPE_PAUSE     = 0;// 暂停
        public static final int TYPE_END       = 1;// 结束

        @SerializedName("mi") private int mMeetingId;        // 会议 ID
        /**
         * Compared against TYPE_PAUSE and TYPE_END; a Meeting whose type was never set holds 0 and
         * so reads as TYPE_PAUSE.
         */
        @SerializedName("t") private int mType;              // 退出类型
        @SerializedName("ui") private int mUserId;           // 用户 ID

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
        public int getUserId() {
            return mUserId;
        }
        public void setUserId(int userId) {
            this.mUserId = userId;
        }
    }

}
