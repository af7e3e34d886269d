/*
 * Carries one flag, whether the board is local, so it can travel as an Android Parcelable; the
 * flag is packed into a single byte on write and read back from that byte.
 */
package com.belvetix.tnsomeeting.model.meeting;

import android.os.Parcel;
import android.os.Parcelable;

import javax.inject.Inject;

public class JumpPacket implements Parcelable {

    private boolean mIsLocalBoard;

    /**
     * Dagger uses this no-argument constructor, and there is no setter, so an injected packet
     * always reports false.
     */
    @Inject
    public JumpPacket() {
    }

    public JumpPacket(boolean isLocalBoard) {
        mIsLocalBoard = isLocalBoard;
    }

    public boolean isLocalBoard() {
        return mIsLocalBoard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.mIsLocalBoard ? (byte) 1 : (byte) 0);
    }

    protected JumpPacket(Parcel in) {
        // Any non-zero byte reads as true, matching the 1 or 0 written by writeToParcel.
        this.mIsLocalBoard = in.readByte() != 0;
    }

    public static final Parcelable.Creator<JumpPacket> CREATOR = new Parcelable.Creator<JumpPacket>() {
        @Override
        public JumpPacket createFromParcel(Parcel source) {
            return new JumpPacket(source);
        }

        @Override
        public JumpPacket[] newArray(int size) {
            return new JumpPacket[size];
        }
    };

}
