/*
 * Holds a device's type and brand strings and carries them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must stay in step, because the fields are
 * read back only by position.
 */
package com.lordalia.xiaoy.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Android设备信息
 */

public class AndroidDevice implements Parcelable {

    public String type;
    public String brand;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.brand);
    }

    public AndroidDevice() {
    }

    protected AndroidDevice(Parcel in) {
        this.type = in.readString();
        this.brand = in.readString();
    }

    /**
     * The Parcelable contract looks up this static CREATOR to rebuild instances. It hands each
     * Parcel to the protected constructor, which reads type and then brand.
     */
    public static final Parcelable.Creator<AndroidDevice> CREATOR = new Parcelable.Creator<AndroidDevice>() {
        @Override
        public AndroidDevice createFromParcel(Parcel source) {
            return new AndroidDevice(source);
        }

        @Override
        public AndroidDevice[] newArray(int size) {
            return new AndroidDevice[size];
        }
    };

    @Override
    public String toString() {
        return "AndroidDevice{" +
                "type='" + type + '\'' +
                ", brand='" + brand + '\'' +
                '}';
    }
}
