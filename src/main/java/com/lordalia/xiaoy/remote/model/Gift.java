/*
 * Parcelable description of one gift card offer: the owning app, the card's id, name, text and
 * picture, claim progress, timing fields, and a status drawn from the STATUS_ constants. Its
 * eighteen fields cross a Parcel in one fixed order, and toString prints them all.
 */
package com.lordalia.xiaoy.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Gift implements Parcelable {
    public static final int STATUS_RECEIVED = 1;//已领取
    public static final int STATUS_EXCHANGED = 2; //已兑换
    public static final int STATUS_OUT_TIME = 3; // 已结束
    public static final int STATUS_DISABLE = 4; //不可领取
    public static final int STATUS_WILL_BEGIN = 5; // 活动没开始
    /**
     * Status values run from -1 to 5. A new Gift's status defaults to 0 (STATUS_UNUSE), not -1
     * (STATUS_UNRECEIVED).
     */
    public static final int STATUS_UNRECEIVED = -1; //未领取
    public static final int STATUS_UNUSE = 0; //未使用

    public String appId;
    public String appName;
    public String appPic;
    public String giftCardId;
    public String giftCardName;
    public String giftCardDesc;
    public String giftCardPic;
    /**
     * Stored as given. Nothing here ties it to receiveNum and totalNum, so it is not recomputed
     * when they change.
     */
    public double percent;
    public String serialNum;
    /**
     * Boxed Long, so it can be null. That is why it is written with writeValue and read with
     * readValue rather than as a primitive long.
     */
    public Long countdown;
    /**
     * Unlike countdown, this is a primitive float and cannot be null.
     */
    public float exchangeCountdown;
    public String beginTime;
    public String endTime;
    public String exchangeBeginTime;
    public String exchangeEndTime;
    public int status;
    public int receiveNum;
    public int totalNum;

    @Override
    public String toString() {
        return "Gift{" +
                "appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", appPic='" + appPic + '\'' +
                ", giftCardId='" + giftCardId + '\'' +
                ", giftCardName='" + giftCardName + '\'' +
                ", giftCardDesc='" + giftCardDesc + '\'' +
                ", giftCardPic='" + giftCardPic + '\'' +
                ", percent=" + percent +
                ", serialNum='" + serialNum + '\'' +
                ", countdown=" + countdown +
                ", exchangeCountdown=" + exchangeCountdown +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", exchangeBeginTime='" + exchangeBeginTime + '\'' +
                ", exchangeEndTime='" + exchangeEndTime + '\'' +
                ", status=" + status +
                ", receiveNum=" + receiveNum +
                ", totalNum=" + totalNum +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.appName);
        dest.writeString(this.appPic);
        dest.writeString(this.giftCardId);
        dest.writeString(this.giftCardName);
        dest.writeString(this.giftCardDesc);
        dest.writeString(this.giftCardPic);
        dest.writeDouble(this.percent);
        dest.writeString(this.serialNum);
        // writeValue stores a type tag with the value, so a null countdown survives the round
        // trip.
        dest.writeValue(this.countdown);
        dest.writeFloat(this.exchangeCountdown);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeString(this.exchangeBeginTime);
        dest.writeString(this.exchangeEndTime);
        dest.writeInt(this.status);
        dest.writeInt(this.receiveNum);
        dest.writeInt(this.totalNum);
    }

    public Gift() {
    }

    protected Gift(Parcel in) {
        this.appId = in.readString();
        this.appName = in.readString();
        this.appPic = in.readString();
        this.giftCardId = in.readString();
        this.giftCardName = in.readString();
        this.giftCardDesc = in.readString();
        this.giftCardPic = in.readString();
        this.percent = in.readDouble();
        this.serialNum = in.readString();
        // The cast relies on the matching writeValue having stored a Long, or null, at this
        // position.
        this.countdown = (Long) in.readValue(Long.class.getClassLoader());
        this.exchangeCountdown = in.readFloat();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.exchangeBeginTime = in.readString();
        this.exchangeEndTime = in.readString();
        this.status = in.readInt();
        this.receiveNum = in.readInt();
        this.totalNum = in.readInt();
    }

    public static final Parcelable.Creator<Gift> CREATOR = new Parcelable.Creator<Gift>() {
        @Override
        public Gift createFromParcel(Parcel source) {
            return new Gift(source);
        }

        @Override
        public Gift[] newArray(int size) {
            return new Gift[size];
        }
    };
}
