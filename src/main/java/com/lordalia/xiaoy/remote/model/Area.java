/*
 * A parcelable server area holding an id and a display name, so it can travel inside Intents or
 * Bundles.
 */
package com.lordalia.xiaoy.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One MT2 server area (Mt2Areas.areas), named like MtUser's serverid/serverName.
 */
public class Area implements Parcelable {

    public int serverid;
    public String serverName;

    public Area() {
    }

    protected Area(Parcel in) {
        // Read order must match writeToParcel: the id first, then the name.
        this.serverid = in.readInt();
        this.serverName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.serverid);
        dest.writeString(this.serverName);
    }

    /**
     * Android needs this static CREATOR field to rebuild Area objects and arrays from a parcel.
     */
    public static final Parcelable.Creator<Area> CREATOR = new Parcelable.Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel source) {
            return new Area(source);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };
}
