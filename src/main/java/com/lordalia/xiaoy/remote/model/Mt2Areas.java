/*
 * Parcelable list of server areas with a result flag whose known values are FLAG_SUCCESS and
 * FLAG_FAIL. Each Area is written with writeTypedList and rebuilt through Area.CREATOR.
 */
package com.lordalia.xiaoy.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * mt2支持的区服和结果
 */

public class Mt2Areas implements Parcelable {

    public static final String FLAG_SUCCESS = "success";
    public static final String FLAG_FAIL = "fail";

    public String flag;
    public List<Area> areas;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.flag);
        dest.writeTypedList(this.areas);
    }

    /**
     * Sets areas to an empty list, so a freshly built instance never holds null there. The Parcel
     * constructor instead takes the list built by createTypedArrayList.
     */
    public Mt2Areas() {
        areas = new ArrayList<>();
    }

    protected Mt2Areas(Parcel in) {
        this.flag = in.readString();
        this.areas = in.createTypedArrayList(Area.CREATOR);
    }

    public static final Parcelable.Creator<Mt2Areas> CREATOR = new Parcelable.Creator<Mt2Areas>() {
        @Override
        public Mt2Areas createFromParcel(Parcel source) {
            return new Mt2Areas(source);
        }

        @Override
        public Mt2Areas[] newArray(int size) {
            return new Mt2Areas[size];
        }
    };
}
