package com.lordalia.xiaoy.remote.domain.entity.lottery;

import java.io.Serializable;
import java.util.List;

/**
 * The prize wheel: its prizes in wheel order and the address of the rules page.
 */
public class LotteryPlan implements Serializable {

    private String url;
    private List<LotteryItem> lotteryItem;

    public String getUrl() {
        return url;
    }

    public List<LotteryItem> getLotteryItem() {
        return lotteryItem;
    }
}
