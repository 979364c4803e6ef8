/*
 * Holds a flag, a stored size count and a list of Friend entries, all without setters; nothing
 * here checks the size against the list's length.
 */
package com.lordalia.xiaoy.remote.domain.entity.friend;

import java.io.Serializable;
import java.util.List;

public class FindPhoneUserInfo implements Serializable{

    private String flag;
    private int size;
    private List<Friend> items;

    public String getFlag() {
        return flag;
    }

    public int getSize() {
        return size;
    }

    public List<Friend> getItems() {
        return items;
    }
}
