/*
 * Describes one meeting: its id, name, type, invitation code, status, end time, a user id and
 * name, a channel name and a presenter status. The ten fields go into a Parcel in a fixed order,
 * and the Parcel constructor reads them back in exactly that order, so adding or moving a field
 * means editing both together. A static helper turns a status code into localized text from app
 * resources, and toString prints every field on one line.
 */
package com.belvetix.tnsomeeting.model.meeting;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.belvetix.tnsomeeting.R;

public class MeetingInfo implements Parcelable {

    /**
     * These are the values expected in type; nothing in this class checks that type holds one of
     * them.
     */
    public static final int TYPE_WHITE_BOARD    = 1;
    public static final int TYPE_VIDEO          = 2;
    public static final int TYPE_PROJECTION     = 3;

    /**
     * These codes are held in meetingStatus and accepted by getStateString.
     */
    public static final int STATUS_PENDING      = 0;// 未开始
    public static final int STATUS_RUNNING      = 1;// 进行中
    public static final int STATUS_ENDED        = 2;// 已终止
    public static final int STATUS_PAUSE        = 3;// 会议暂停

    private int meetingId;
    private String name;
    private int type;
    private String invitationCode;
    private int meetingStatus;
    /**
     * The end time is kept as a string exactly as supplied; this class does no parsing or time
     * zone handling.
     */
    private String endTime;
    private int userId;
    private String username;
    private String channelName;
    private int presenterStatus;

    /**
     * Leaves every field at its default: ints are 0, so meetingStatus starts as STATUS_PENDING,
     * and strings are null.
     */
    public MeetingInfo(){}

    public int getMeetingId() { return meetingId; }

    public void setMeetingId(int meetingId) { this.meetingId = meetingId; }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getMeetingStatus() {
        return meetingStatus;
    }

    public void setMeetingStatus(int meetingStatus) {
        this.meetingStatus = meetingStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getPresenterStatus() {
        return presenterStatus;
    }

    public void setPresenterStatus(int presenterStatus) {
        this.presenterStatus = presenterStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.meetingId);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.invitationCode);
        dest.writeInt(this.meetingStatus);
        dest.writeString(this.endTime);
        dest.writeInt(this.userId);
        dest.writeString(this.username);
        dest.writeString(this.channelName);
        dest.writeInt(this.presenterStatus);
    }

    protected MeetingInfo(Parcel in) {
        this.meetingId = in.readInt();
        this.name = in.readString();
        this.type = in.readInt();
        this.invitationCode = in.readString();
        this.meetingStatus = in.readInt();
        this.endTime = in.readString();
        this.userId = in.readInt();
        this.username = in.readString();
        this.channelName = in.readString();
        this.presenterStatus = in.readInt();
    }

    public static final Parcelable.Creator<MeetingInfo> CREATOR = new Parcelable.Creator<MeetingInfo>() {
        @Override
        public MeetingInfo createFromParcel(Parcel source) {
            return new MeetingInfo(source);
        }

        @Override
        public MeetingInfo[] newArray(int size) {
            return new MeetingInfo[size];
        }
    };

    /**
     * Maps a status code to its string resource. Codes outside the four known values fall to the
     * default branch and also get the pause text, so getStateString(7, res) and
     * getStateString(STATUS_PAUSE, res) return the same string. Resources is dereferenced on every
     * path, so it must not be null.
     */
    public final static String getStateString(int currentState, Resources resources) {
        switch (currentState) {
            case STATUS_PENDING: {
                return resources.getString(R.string.meeting_status_pending);
            }
            case STATUS_RUNNING: {
                return resources.getString(R.string.meeting_status_running);
            }
            case STATUS_ENDED: {
                return resources.getString(R.string.meeting_status_ended);
            }
            case STATUS_PAUSE: {
                return resources.getString(R.string.meeting_status_pause);
            }
            default: {
                return resources.getString(R.string.meeting_status_pause);
            }
        }
    }

    /**
     * Prints all ten fields separated by " --- ", with username last rather than in declaration
     * order; null strings appear as the text null.
     */
    @Override
    public String toString() {
        return " meetingid: " + meetingId +
                " --- name: " + name +
                " --- type: " + type +
                " --- invitationCode: " + invitationCode + " --- meetingStatus: " +
                meetingStatus +
                " --- endTime: " + endTime + " --- userid: " + userId +
                " --- channelName: " + channelName +
                " --- presenterStatus: " + presenterStatus +
                " --- username: " + username;
    }
}
