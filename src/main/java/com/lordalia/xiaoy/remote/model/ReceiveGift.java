/*
 * Carries a user id, gift card id and serial number as strings. Parcelable lets it pass between
 * Android components: writeToParcel flattens the three fields and CREATOR rebuilds them through
 * the protected Parcel constructor.
 */
package com.lordalia.xiaoy.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiveGift implements Parcelable {
    public String userId;
    public String giftCardId;
    public String serialNum;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor, because Parcel
        // strings are read back by position, not by name.
        dest.writeString(this.userId);
        dest.writeString(this.giftCardId);
        dest.writeString(this.serialNum);
    }

    public ReceiveGift() {
    }

    protected ReceiveGift(Parcel in) {
        this.userId = in.readString();
        this.giftCardId = in.readString();
        this.serialNum = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate the object from a Parcel, so it has
     * to stay public and static.
     */
    public static final Creator<ReceiveGift> CREATOR = new Creator<ReceiveGift>() {
        @Override
        public ReceiveGift createFromParcel(Parcel source) {
            return new ReceiveGift(source);
        }

        @Override
        public ReceiveGift[] newArray(int size) {
            return new ReceiveGift[size];
        }
    };
}
