/*
 * Pairs a flag string with a LotteryPlan; both fields are read through getters only.
 */
package com.lordalia.xiaoy.remote.domain.entity.lottery;

import java.io.Serializable;

public class Lottery implements Serializable{

    private String flag;
    private LotteryPlan lotteryPlan;

    public LotteryPlan getLotteryPlan() {
        return lotteryPlan;
    }

    public String getFlag() {
        return flag;
    }
}
