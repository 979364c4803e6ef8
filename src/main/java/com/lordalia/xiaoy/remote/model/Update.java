/*
 * Holds update information as eight strings and makes it Parcelable. writeToParcel and the Parcel
 * constructor handle the fields in the same declared order, from isUpdate through isForce.
 */
package com.lordalia.xiaoy.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Update implements Parcelable {
    public String isUpdate;
    public String note;
    public String size;
    public String version;
    public String releaseTime;
    public String updateUrl;
    @Expose
    public String path;
    public String isForce;
    @Override
    public String toString() {
        return "isUpdate-->"+isUpdate+"--updateUrl-->"+updateUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight strings are written in declaration order, and the Parcel constructor must read
        // them in this same order, because reads are positional.
        dest.writeString(this.isUpdate);
        dest.writeString(this.note);
        dest.writeString(this.size);
        dest.writeString(this.version);
        dest.writeString(this.releaseTime);
        dest.writeString(this.updateUrl);
        dest.writeString(this.path);
        dest.writeString(this.isForce);
    }

    public Update() {
    }

    protected Update(Parcel in) {
        this.isUpdate = in.readString();
        this.note = in.readString();
        this.size = in.readString();
        this.version = in.readString();
        this.releaseTime = in.readString();
        this.updateUrl = in.readString();
        this.path = in.readString();
        this.isForce = in.readString();
    }

    public static final Creator<Update> CREATOR = new Creator<Update>() {
        @Override
        public Update createFromParcel(Parcel source) {
            return new Update(source);
        }

        @Override
        public Update[] newArray(int size) {
            return new Update[size];
        }
    };
}
