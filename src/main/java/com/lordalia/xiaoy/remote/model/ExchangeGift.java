/*
 * Parcelable result of a gift exchange: a flag string, whose two known values are the constants
 * below, and a numeric code.
 */
package com.lordalia.xiaoy.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExchangeGift implements Parcelable {

    public static final String FLAG_SUCCESS = "success";
    public static final String FLAG_FAIL = "fail";

    public String flag;
    public int code;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.flag);
        dest.writeInt(this.code);
    }

    public ExchangeGift() {
    }

    protected ExchangeGift(Parcel in) {
        this.flag = in.readString();
        this.code = in.readInt();
    }

    public static final Parcelable.Creator<ExchangeGift> CREATOR = new Parcelable.Creator<ExchangeGift>() {
        @Override
        public ExchangeGift createFromParcel(Parcel source) {
            return new ExchangeGift(source);
        }

        @Override
        public ExchangeGift[] newArray(int size) {
            return new ExchangeGift[size];
        }
    };
}
