/*
 * Holds the flag, numeric code and message of a failed code exchange, with named constants for
 * four known failure codes.
 */
package com.lordalia.xiaoy.remote.model;

public class ExchangeFail {
    //10102  不能用
    //10204  兑换码不存在
    //10207  已经兑换过
    //10301  服务器错误
    public static final int CODE_CANOT_USE = 10102;
    public static final int CODE_NOT_EXIST = 10204;
    public static final int CODE_ALREADY_EXCHANGE = 10207;
    public static final int CODE_SERVER_ERROR = 10301;

    public String flag;
    public int code;
    public String msg;
}
