/*
 * Generic result holder with a flag, message, numeric code and image field, filled from JSON and
 * read through getters only.
 */
package com.lordalia.xiaoy.remote.domain.entity;

public class Flag {

    /**
     * code : 200
     * flag : 1
     * msg : 操作成功
     */

    private String flag;
    private String msg;
    /**
     * A primitive int, so it reads 0 when the JSON omits the code.
     */
    private int code;
    private String headImg;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
    public String getHeadImg() {
        return headImg;
    }
}
