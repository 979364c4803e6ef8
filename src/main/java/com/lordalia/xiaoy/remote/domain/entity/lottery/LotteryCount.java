/*
 * Holds a flag, a remaining-times count and a Property list. setLotteryTimes is the only setter,
 * so local code can update the count while flag and property keep their received values.
 */
package com.lordalia.xiaoy.remote.domain.entity.lottery;

import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.Property;

import java.io.Serializable;
import java.util.List;

public class LotteryCount implements Serializable{

    private String flag;
    private int lotteryTimes;
    private List<Property> property;

    public List<Property> getProperty() {
        return property;
    }

    public String getFlag() {
        return flag;
    }

    public int getLotteryTimes() {
        return lotteryTimes;
    }

    public void setLotteryTimes(int lotteryTimes) {
        this.lotteryTimes = lotteryTimes;
    }
}
