/*
 * Holds the reply to a gift exchange as filled in by JSON parsing: a flag, a code and a message.
 * Only getters are provided.
 */
package com.lordalia.xiaoy.remote.domain.entity;

import java.io.Serializable;

public class ChannelExchangeGift implements Serializable {

    /**
     * flag : true
     * code : null
     * msg : 兑换成功
     */

    private String flag;
    /**
     * Declared as Object so it accepts any JSON type. Gson stores numbers as Double and nested
     * objects as maps.
     */
    private Object code;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public Object getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
