package com.lordalia.xiaoy.remote.domain.entity.pay;

import java.io.Serializable;
import java.util.List;

/**
 * The shop page: its background picture and the items on sale.
 */
public class PayListInfo implements Serializable {
    private String bgImg;
    private List<PayItem> shopItemList;

    public String getBgImg() {
        return bgImg;
    }

    public List<PayItem> getShopItemList() {
        return shopItemList;
    }
}
