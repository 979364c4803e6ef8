/*
 * One lottery record: an id, the LotteryItem it refers to, creation, start and end times kept as
 * unparsed strings, delivery name, address, info and phone, and an int status. Every field has a
 * getter and no setter.
 */
package com.lordalia.xiaoy.remote.domain.entity.lottery;

/**
 * Serializable, so a GetLottery or LotteryRecordPage holding records can be passed
 * through Java serialization.
 */
public class LotteryRecord implements java.io.Serializable {

    private String id;
    private LotteryItem lotteryItem;
    private String createTime;
    private String startTime;
    private String endTime;
    private String expressName;
    private String expressAddr;
    private String expressInfo;
    private String expressTel;
    private int status;

    @Override
    public String toString() {
        // Delegates to Object's form of class name plus identity hash, so no field values appear
        // in the returned text.
        return super.toString();
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public LotteryItem getLotteryItem() {
        return lotteryItem;
    }

    public String getId() {
        return id;
    }

    public String getExpressTel() {
        return expressTel;
    }

    public String getExpressAddr() {
        return expressAddr;
    }

    public String getExpressInfo() {
        return expressInfo;
    }

    public String getExpressName() {
        return expressName;
    }
}
