/*
 * Flag, message and a list of SignHistory entries, read through getters; the class is not
 * Serializable, and no member writes the fields.
 */
package com.lordalia.xiaoy.remote.domain.entity.sign;

import java.util.List;

public class UserSignHistory {
    private String flag;
    private String msg;
    private List<SignHistory> signHistory;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public List<SignHistory> getSignHistory() {
        return signHistory;
    }
}
