/*
 * One entry of an IntegralList, with every field kept as a String exactly as received.
 */
package com.lordalia.xiaoy.remote.domain.entity;

import java.io.Serializable;

public class LogItem implements Serializable {

    /**
     * operate : 17509pt
     * unit : 天
     * type : 1
     */

    private String operate;
    private String unit;
    /**
     * A String even though the sample shows a number, so callers compare text rather than ints.
     */
    private String type;
    private String createTime;

    public String getOperate() {
        return operate;
    }

    public String getUnit() {
        return unit;
    }

    public String getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }
}
