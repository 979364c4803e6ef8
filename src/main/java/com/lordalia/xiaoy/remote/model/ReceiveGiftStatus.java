/*
 * Pairs a flag string with a nested ReceiveGift and makes both Parcelable. The flag is written
 * first and the gift second, and the Parcel constructor reads them back in that same order.
 */
package com.lordalia.xiaoy.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiveGiftStatus implements Parcelable {

    /**
     * Constant values "fail" and "success"; nothing in this class compares flag against them.
     */
    public static final String STATUS_FAIL = "fail";
    public static final String STATUS_SUCCESS = "success";

    public String flag;
    public ReceiveGift gift;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.flag);
        // writeParcelable records the gift's class name along with its fields, and it also accepts
        // a null gift.
        dest.writeParcelable(this.gift, flags);
    }

    public ReceiveGiftStatus() {
    }

    protected ReceiveGiftStatus(Parcel in) {
        this.flag = in.readString();
        // The ReceiveGift class loader lets the recorded class name resolve when the nested gift
        // is read back.
        this.gift = in.readParcelable(ReceiveGift.class.getClassLoader());
    }

    public static final Creator<ReceiveGiftStatus> CREATOR = new Creator<ReceiveGiftStatus>() {
        @Override
        public ReceiveGiftStatus createFromParcel(Parcel source) {
            return new ReceiveGiftStatus(source);
        }

        @Override
        public ReceiveGiftStatus[] newArray(int size) {
            return new ReceiveGiftStatus[size];
        }
    };
}
