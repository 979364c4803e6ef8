package com.lordalia.xiaoy.remote.domain.entity.pay;

import java.io.Serializable;

/**
 * How many more times today the user may buy one shop item.
 */
public class SurplusBuyNumber implements Serializable {
    private ShopItemLimitInfo shopItemLimitInfo;

    public ShopItemLimitInfo getShopItemLimitInfo() {
        return shopItemLimitInfo;
    }

    public static class ShopItemLimitInfo implements Serializable {
        private int remaining;

        public int getRemaining() {
            return remaining;
        }
    }
}
