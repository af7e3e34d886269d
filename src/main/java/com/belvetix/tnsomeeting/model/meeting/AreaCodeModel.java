/*
 * Holds a region's name and its telephone code and passes them between Android components as a
 * Parcelable. writeToParcel writes name and then pcode, and the Parcel constructor reached through
 * CREATOR reads them back in that same order.
 */
package com.belvetix.tnsomeeting.model.meeting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country or region and its telephone code, without "+" (e.g. "86").
 */
public class AreaCodeModel implements Parcelable {

    private String name;
    private String pcode;

    public AreaCodeModel() {
    }

    public String getName() {
        return name;
    }

    public String getPcode() {
        return pcode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor; if it is swapped, the code comes back in
        // name and the name in pcode.
        dest.writeString(this.name);
        dest.writeString(this.pcode);
    }

    protected AreaCodeModel(Parcel in) {
        this.name = in.readString();
        this.pcode = in.readString();
    }

    public static final Parcelable.Creator<AreaCodeModel> CREATOR = new Parcelable.Creator<AreaCodeModel>() {
        @Override
        public AreaCodeModel createFromParcel(Parcel source) {
            return new AreaCodeModel(source);
        }

        @Override
        public AreaCodeModel[] newArray(int size) {
            return new AreaCodeModel[size];
        }
    };
}
