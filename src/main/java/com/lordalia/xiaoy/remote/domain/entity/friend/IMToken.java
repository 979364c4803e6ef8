/*
 * Login-style result holding a status code and message together with a user's id, nickname, head
 * image, a token and a flag. Unlike the other friend types it is not Serializable. Its fields have
 * getters only, so they are filled reflectively.
 */
package com.lordalia.xiaoy.remote.domain.entity.friend;

public class IMToken {
    private int code;
    private String msg;
    private String userId;
    private String userNickName;
    private String userHeadImg;
    private String token;
    private String flag;

    public int getCode() {
        return code;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getToken() {
        return token;
    }

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
