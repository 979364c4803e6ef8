/*
 * One feedback message that can pass between Android components as a Parcelable: imei, content,
 * createDate, feedBackType and status are written and read back in the same order. Identity in
 * equals and hashCode rests on uuid alone.
 */
package com.lordalia.xiaoy.remote.domain.entity.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class FeedBack implements Parcelable {
    public static final int TYPE_MINE = 0;
    public static final int TYPE_SERVER = 1;
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAIL = 1;
    public static final int STATUS_SENDING = 2;

    public String imei;
    public String content;
    public String createDate;
    public int feedBackType;
    @Expose
    public int status = STATUS_SUCCESS;
    @Expose
    public String uuid = "0";

    public FeedBack() {
    }

    public static final Creator<FeedBack> CREATOR = new Creator<FeedBack>() {
        @Override
        public FeedBack createFromParcel(Parcel in) {
            return new FeedBack(in);
        }

        @Override
        public FeedBack[] newArray(int size) {
            return new FeedBack[size];
        }
    };

    /**
     * Reads must follow writeToParcel's order; uuid is not in the parcel, so a restored copy keeps
     * its initializer value "0".
     */
    protected FeedBack(Parcel in) {
        imei = in.readString();
        content = in.readString();
        createDate = in.readString();
        feedBackType = in.readInt();
        status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imei);
        dest.writeString(content);
        dest.writeString(createDate);
        dest.writeInt(feedBackType);
        dest.writeInt(status);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        FeedBack feedBack = (FeedBack) o;

        // Two objects are equal whenever their uuid strings match, whatever their content or
        // status.
        return uuid.equals(feedBack.uuid);

    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }
}
