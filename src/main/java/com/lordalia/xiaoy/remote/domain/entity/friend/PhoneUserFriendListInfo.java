/*
 * Same shape as FindPhoneUserInfo: a flag, a stored size and a Friend list, all with getters only
 * and no check that size matches the list.
 */
package com.lordalia.xiaoy.remote.domain.entity.friend;

import java.io.Serializable;
import java.util.List;

public class PhoneUserFriendListInfo implements Serializable{

    private String flag;
    private int size;
    private List<Friend> items;

    public int getSize() {
        return size;
    }

    public List<Friend> getItems() {
        return items;
    }

    public String getFlag() {
        return flag;
    }
}
