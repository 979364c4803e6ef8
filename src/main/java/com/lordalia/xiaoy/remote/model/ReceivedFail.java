/*
 * Holds a failure report made of a flag string, an int code and a message, and makes it
 * Parcelable. The fields are written and read in the fixed order flag, code, msg.
 */
package com.lordalia.xiaoy.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceivedFail implements Parcelable {
    public static final String STATUS_FAIL = "fail";
    public static final String STATUS_SUCCESS = "success";

    /**
     * Named values the code field can be compared against; this class itself never checks them.
     */
    public static final int CODE_ALREADY_EXCHANGE = 10207;
    public static final int CODE_CANOT_USE = 10102;
    public static final int CODE_NOT_EXIST=10204;
    public static final int CODE_SERVER_ERROR=10301;

    public String flag;
    public int code;
    public String msg;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.flag);
        // The int sits between the two strings, so the reader has to take string, int, string in
        // exactly this order or every later field shifts.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
    }

    public ReceivedFail() {
    }

    protected ReceivedFail(Parcel in) {
        this.flag = in.readString();
        this.code = in.readInt();
        this.msg = in.readString();
    }

    public static final Creator<ReceivedFail> CREATOR = new Creator<ReceivedFail>() {
        @Override
        public ReceivedFail createFromParcel(Parcel source) {
            return new ReceivedFail(source);
        }

        @Override
        public ReceivedFail[] newArray(int size) {
            return new ReceivedFail[size];
        }
    };
}
