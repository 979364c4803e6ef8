/*
 * Pairs a flag string with one LotteryRecord; neither field has a setter, so both are filled
 * reflectively or by deserialization.
 */
package com.lordalia.xiaoy.remote.domain.entity.lottery;

import java.io.Serializable;

public class GetLottery implements Serializable{

    private String flag;
    private LotteryRecord lotteryRecord;

    public String getFlag() {
        return flag;
    }

    public LotteryRecord getLotteryRecord() {
        return lotteryRecord;
    }
}
