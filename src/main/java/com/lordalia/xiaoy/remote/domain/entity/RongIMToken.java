package com.lordalia.xiaoy.remote.domain.entity;

import java.io.Serializable;

/**
 * Answer of the chat service's getToken call: code 200 on success, the user id asked for, and the
 * token to connect with.
 */
public class RongIMToken implements Serializable {
    private int code;
    private String userId;
    private String token;

    public int getCode() {
        return code;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "RongIMToken{" + "code=" + code + ", userId='" + userId + '\'' + ", token='" + token + '\'' + '}';
    }
}
