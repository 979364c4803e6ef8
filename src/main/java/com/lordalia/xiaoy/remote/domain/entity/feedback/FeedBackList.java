/*
 * Parcelable page of FeedBack messages with a flag and a size count; writeToParcel and the
 * protected constructor handle flag, size and data in the same order.
 */
package com.lordalia.xiaoy.remote.domain.entity.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FeedBackList implements Parcelable {
    public String flag;
    /**
     * size is stored on its own and is not checked against the length of data.
     */
    public int size;
    public List<FeedBack> data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(flag);
        dest.writeInt(size);
        // Each FeedBack is written through its own writeToParcel, so each entry's uuid is dropped;
        // a null list is read back as null.
        dest.writeTypedList(data);
    }

    public static final Creator<FeedBackList> CREATOR = new Creator<FeedBackList>() {
        @Override
        public FeedBackList createFromParcel(Parcel source) {
            return new FeedBackList(source);
        }

        @Override
        public FeedBackList[] newArray(int size) {
            return new FeedBackList[size];
        }
    };

    public FeedBackList() {
    }

    protected FeedBackList(Parcel in) {
        this.flag = in.readString();
        this.size = in.readInt();
        this.data = in.createTypedArrayList(FeedBack.CREATOR);
    }
}
