/*
 * Extends MeetingUser with an attendee's source (app or web), presenter status and several
 * network-quality flags. Parceling writes the superclass data first, then presenterStatus, then
 * source. The Parcel constructor reads them back in that same order, so the two must be changed
 * together.
 */
package com.belvetix.tnsomeeting.model.meeting;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingAttendee extends MeetingUser {

    /**
     * These four public fields are set directly and writeToParcel does not write them, so an
     * attendee rebuilt from a Parcel holds 0 and false for them.
     */
    public int rxQuality;
    public int txQuality;
    public boolean bBadNetworkQualityEnvFlag;
    public boolean bForceOpenRemoteVideo;//远端视频是否要强制打开
    public boolean isBadNetworkQuality(){
        return bBadNetworkQualityEnvFlag;
    }

    public static final int SOURCE_APP  = 1;
    public static final int SOURCE_WEB  = 2;

    public static final int STATUS_NORMAL       = 0;// 普通状态
    public static final int STATUS_PRESENTER    = 1;// 主持人

    private int source; // 1 app, 2 web
    private int presenterStatus;

    public MeetingAttendee(){}

    /**
     * Sets the inherited userId and username. Source and presenterStatus stay 0, which is neither
     * SOURCE_APP nor SOURCE_WEB but equals STATUS_NORMAL.
     */
    public MeetingAttendee(int userId, String username) {
        this.userId = userId;
        this.username = username;
    }

    public int getPresenterStatus() {
        return presenterStatus;
    }

    public void setPresenterStatus(int presenterStatus) {
        this.presenterStatus = presenterStatus;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.presenterStatus);
        dest.writeInt(this.source);
    }

    protected MeetingAttendee(Parcel in) {
        super(in);
        this.presenterStatus = in.readInt();
        this.source = in.readInt();
    }

    public static final Parcelable.Creator<MeetingAttendee> CREATOR = new Parcelable.Creator<MeetingAttendee>() {
        @Override
        public MeetingAttendee createFromParcel(Parcel source) {
            return new MeetingAttendee(source);
        }

        @Override
        public MeetingAttendee[] newArray(int size) {
            return new MeetingAttendee[size];
        }
    };

}
