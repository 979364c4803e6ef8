/*
 * Holds a flag and the list of PhoneUserGameInfo roles parsed from one response.
 */
package com.lordalia.xiaoy.remote.domain.entity;

import java.io.Serializable;
import java.util.List;

public class UserGameRoles implements Serializable {

    /**
     * flag : true
     * phoneUserGameInfo : [{"appName":"APP名字0--","appId":"应用ID1--","areaName":"区域名0--","roleId":"角色ID0--"},{"appName":"APP名字0--","appId":"应用ID1--","areaName":"区域名0--","roleId":"角色ID0--"}]
     */

    private String flag;
    /**
     * The field name must match the JSON key "phoneUserGameInfo" for Gson to fill it. If the key
     * is absent the list stays null.
     */
    private List<PhoneUserGameInfo> phoneUserGameInfo;

    public String getFlag() {
        return flag;
    }

    public List<PhoneUserGameInfo> getPhoneUserGameInfo() {
        return phoneUserGameInfo;
    }
}
