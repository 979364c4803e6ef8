/*
 * Flag and message strings, each read through a getter and written by no member of the class.
 */
package com.lordalia.xiaoy.remote.domain.entity.sign;

public class UserSign {
    private String flag;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
