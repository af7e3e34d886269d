/*
 * Holds a meeting user's id, name, head image and phone, with getters and setters, and passes them
 * between components as a Parcelable. writeToParcel writes the four fields, and the protected
 * Parcel constructor reads them back in the same order.
 */
package com.belvetix.tnsomeeting.model.meeting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user of the meeting host, as its answers carry it; subclasses add attendee and login fields.
 */
public class MeetingUser implements Parcelable {

    protected int userId;
    protected String username;
    protected String headImg;
    protected String phone;

    public MeetingUser() {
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

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these in the same order; subclasses write theirs after.
        dest.writeInt(this.userId);
        dest.writeString(this.username);
        dest.writeString(this.headImg);
        dest.writeString(this.phone);
    }

    /**
     * Protected so that a subclass's Parcel constructor can call it first, reading these four
     * values before its own, in the order they were written.
     */
    protected MeetingUser(Parcel in) {
        this.userId = in.readInt();
        this.username = in.readString();
        this.headImg = in.readString();
        this.phone = in.readString();
    }

    /**
     * This creator builds a plain MeetingUser only, so fields a subclass writes after these four
     * are read back only through that subclass's own creator.
     */
    public static final Parcelable.Creator<MeetingUser> CREATOR = new Parcelable.Creator<MeetingUser>() {
        @Override
        public MeetingUser createFromParcel(Parcel source) {
            return new MeetingUser(source);
        }

        @Override
        public MeetingUser[] newArray(int size) {
            return new MeetingUser[size];
        }
    };
}
