/*
 * Wraps a single boolean and makes it Parcelable by storing it as one byte.
 */
package com.lordalia.xiaoy.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Switch implements Parcelable {

    public boolean switchStatus;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True is stored as byte 1 and false as byte 0.
        dest.writeByte(this.switchStatus ? (byte) 1 : (byte) 0);
    }

    public Switch() {
    }

    protected Switch(Parcel in) {
        // Any nonzero byte reads back as true, so only 0 gives false.
        this.switchStatus = in.readByte() != 0;
    }

    public static final Creator<Switch> CREATOR = new Creator<Switch>() {
        @Override
        public Switch createFromParcel(Parcel source) {
            return new Switch(source);
        }

        @Override
        public Switch[] newArray(int size) {
            return new Switch[size];
        }
    };
}
