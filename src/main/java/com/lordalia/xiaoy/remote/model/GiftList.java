/*
 * Parcelable page of gifts: a flag whose known values are FLAG_SUCCESS and FLAG_FAIL, a size
 * count, and the Gift list, which is nested through Gift.CREATOR.
 */
package com.lordalia.xiaoy.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GiftList implements Parcelable {

    public static final String FLAG_SUCCESS = "success";
    public static final String FLAG_FAIL = "fail";

    public String flag;
    /**
     * Kept as its own field and never derived from gifts.size(), so the two can differ.
     */
    public int size;
    /**
     * Starts empty for the no-arg constructor. The Parcel constructor replaces it with the list
     * built by createTypedArrayList.
     */
    public List<Gift> gifts = new ArrayList<>();

    public GiftList() {
    }

    protected GiftList(Parcel in) {
        this.flag = in.readString();
        this.size = in.readInt();
        this.gifts = in.createTypedArrayList(Gift.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "GiftList{" +
                "flag='" + flag + '\'' +
                ", size=" + size +
                ", gifts=" + gifts +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.flag);
        dest.writeInt(this.size);
        // writeTypedList writes each Gift through its own writeToParcel. createTypedArrayList in
        // the Parcel constructor reads them back with Gift.CREATOR in the same order.
        dest.writeTypedList(this.gifts);
    }

    public static final Parcelable.Creator<GiftList> CREATOR = new Parcelable.Creator<GiftList>() {
        @Override
        public GiftList createFromParcel(Parcel source) {
            return new GiftList(source);
        }

        @Override
        public GiftList[] newArray(int size) {
            return new GiftList[size];
        }
    };
}
