package com.lordalia.xiaoy.remote.domain.entity.pay;

import java.io.Serializable;

/**
 * One shop item, bought for the game appId. price is in hundredths of a yuan; remaining is how
 * many more the user may buy today.
 */
public class PayItem implements Serializable {
    private String shopItemId;
    private String appId;
    private String name;
    private String desc;
    private String img;
    private int price;
    private int remaining;

    public String getShopItemId() {
        return shopItemId;
    }

    public String getAppId() {
        return appId;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public int getPrice() {
        return price;
    }

    public int getRemaining() {
        return remaining;
    }
}
