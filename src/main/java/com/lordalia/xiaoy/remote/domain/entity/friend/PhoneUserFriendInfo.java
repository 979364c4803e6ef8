/*
 * Pairs a flag string with a single Friend; both fields have getters only.
 */
package com.lordalia.xiaoy.remote.domain.entity.friend;

import java.io.Serializable;

public class PhoneUserFriendInfo implements Serializable{

    private String flag;
    private Friend item;

    public String getFlag() {
        return flag;
    }

    public Friend getItem() {
        return item;
    }
}
