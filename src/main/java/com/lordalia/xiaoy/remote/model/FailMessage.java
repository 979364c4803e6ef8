/*
 * Parcelable failure reply carrying a flag, a numeric code and a message. Named constants cover
 * the known codes, including 100 for a successful exchange and codes in the 101xx to 103xx range.
 */
package com.lordalia.xiaoy.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FailMessage implements Parcelable {
    public static final int CODE_EXCHANGESUCCESS = 100; //兑换成功

    public static final int CODE_AREADYEXCHANGED = 10201;//已经兑换过了
    public static final int CODE_NOCODE = 10202;  //兑换码不存在
    public static final int CODE_NOT_RECEIVED = 10203; // 没有领取该礼品兑换码
    public static final int CODE_NOT_EXIT = 10204;  //礼品不存在
    public static final int CODE_UNRECEIVED = 10205;
    public static final int CODE_NOT_MT2 = 10206; //只有MT2设备才能兑换
    public static final int CODE_NO_EAREA = 107; // 缺少兑换区服参数
    /**
     * 10102 equals ExchangeFail.CODE_CANOT_USE, and CODE_SERVERERROR equals
     * ExchangeFail.CODE_SERVER_ERROR (10301), so the two classes agree on these codes.
     */
    public static final int CODE_CONNOTUSE = 10102;  //不能用
    public static final int CODE_ERROR = 10100;
    public static final int CODE_SERVERERROR = 10301; //服务器错误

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
        dest.writeInt(this.code);
        dest.writeString(this.msg);
    }

    public FailMessage() {
    }

    protected FailMessage(Parcel in) {
        this.flag = in.readString();
        this.code = in.readInt();
        this.msg = in.readString();
    }

    public static final Parcelable.Creator<FailMessage> CREATOR = new Parcelable.Creator<FailMessage>() {
        @Override
        public FailMessage createFromParcel(Parcel source) {
            return new FailMessage(source);
        }

        @Override
        public FailMessage[] newArray(int size) {
            return new FailMessage[size];
        }
    };
}
