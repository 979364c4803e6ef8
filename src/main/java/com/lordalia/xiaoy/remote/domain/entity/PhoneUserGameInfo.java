/*
 * Describes one game role of a user, as parsed from JSON, plus a selection mark that can be
 * changed locally. Being Serializable, it can be passed whole between components.
 */
package com.lordalia.xiaoy.remote.domain.entity;

import java.io.Serializable;

public class PhoneUserGameInfo implements Serializable {

    /**
     * appName : APP名字0--
     * appId : 应用ID1--
     * areaName : 区域名0--
     * roleId : 角色ID0--
     */

    private String appName;
    private String appId;
    private String areaName;
    private String roleId;
    private String img;
    private String id;
    /**
     * The only field with a setter. It stays false after parsing unless the JSON carries an
     * "isChecked" key, and it lets callers mark entries in a list of roles.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getImg() {
        return img;
    }

    public String getId() {
        return id;
    }
}
