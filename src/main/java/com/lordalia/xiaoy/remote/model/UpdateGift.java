/*
 * Pairs a flag string with a nested Gift and makes both Parcelable. The flag goes first and the
 * gift second, and the Parcel constructor reads them back in that order.
 */
package com.lordalia.xiaoy.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateGift implements Parcelable {

    /**
     * Constant values "fail" and "success"; nothing here checks flag against them.
     */
    public static final String FLAG_FAIL = "fail";
    public static final String FLAG_SUCCESS = "success";

    public String flag;
    public Gift gift;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.flag);
        // This compiles only because Gift is Parcelable, and the gift is written together with its
        // class name.
        dest.writeParcelable(this.gift, flags);
    }

    public UpdateGift() {
    }

    protected UpdateGift(Parcel in) {
        this.flag = in.readString();
        // Gift's class loader resolves the class name recorded by writeParcelable.
        this.gift = in.readParcelable(Gift.class.getClassLoader());
    }

    public static final Creator<UpdateGift> CREATOR = new Creator<UpdateGift>() {
        @Override
        public UpdateGift createFromParcel(Parcel source) {
            return new UpdateGift(source);
        }

        @Override
        public UpdateGift[] newArray(int size) {
            return new UpdateGift[size];
        }
    };
}
