/*
 * One liker of a community post, given by phoneUserId and a headImg string; both fields have
 * setters, so entries can be built in code.
 */
package com.lordalia.xiaoy.remote.domain.entity.community;

import java.io.Serializable;

public class Like implements Serializable {
    private String phoneUserId;
    private String headImg;

    public String getPhoneUserId() {
        return phoneUserId;
    }

    public void setPhoneUserId(String phoneUserId) {
        this.phoneUserId = phoneUserId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
