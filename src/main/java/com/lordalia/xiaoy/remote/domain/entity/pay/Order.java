package com.lordalia.xiaoy.remote.domain.entity.pay;

import java.io.Serializable;

/**
 * A created order: the order to pay (trade number, amount in hundredths, description).
 */
public class Order implements Serializable {
    private OrderInfo orderInfo;

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public static class OrderInfo implements Serializable {
        private String outTradeNo;
        private int money;
        private String desc;

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public int getMoney() {
            return money;
        }

        public String getDesc() {
            return desc;
        }
    }
}
