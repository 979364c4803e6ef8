/*
 * Maps numeric result codes from a coupon or gift-pack exchange to Chinese user-facing messages
 * through a single switch. It covers codes 100 and 104–111, several codes from 10100 to 10301, and
 * 20000.
 */
package com.lordalia.xiaoy.remote.utils;

public class ExchangeErrorMessages {

    /**
     * Returns null for any code not listed, such as 101 or 10101, so callers need their own
     * fallback text. Code 100 maps to a success message rather than an error. Codes 104 and 110
     * share the same "coupon unavailable" text, and 105 and 10207 share "gift pack already
     * redeemed".
     */
    public static String getErrorMessage(int errorCode) {
        String errorMessage = null;
        switch (errorCode) {
            case 100:
                errorMessage = "优惠券成功兑换";
                break;
            case 104:
                errorMessage = "优惠券不可用";
                break;
            case 105:
                errorMessage = "礼包已兑换";
                break;
            case 106:
                errorMessage = "优惠券兑换服务器错误";
                break;
            case 107:
                errorMessage = "游戏专区不存在";
                break;
            case 108:
                errorMessage = "兑换失败";
                break;
            case 109:
                errorMessage = "优惠券已过期";
                break;
            case 110:
                errorMessage = "优惠券不可用";
                break;
            case 111:
                errorMessage = "渠道礼包已兑换";
                break;
            case 10100:
                errorMessage = "参数错误";
                break;
            case 10102:
                errorMessage = "礼包不可用或不存在";
                break;
            case 10201:
                errorMessage = "已领取该礼包码";
                break;
            case 10202:
                errorMessage = "没有可供领取的礼包码";
                break;
            case 10203:
                errorMessage = "礼包未领取";
                break;
            case 10204:
                errorMessage = "兑换的礼包不存在";
                break;
            case 10205:
                errorMessage = "礼包码未领取";
                break;
            case 10206:
                errorMessage = "礼包信息不存在";
                break;
            case 10207:
                errorMessage = "礼包已兑换";
                break;
            case 10208:
                errorMessage = "礼包码不可用";
                break;
            case 10209:
                errorMessage = "未到兑换礼包时间";
                break;
            case 10210:
                errorMessage = "礼包已过期";
                break;
            case 10301:
                errorMessage = "服务器错误";
                break;
            case 20000:
                errorMessage = "没有权限";
                break;
        }

        return errorMessage;
    }
}
