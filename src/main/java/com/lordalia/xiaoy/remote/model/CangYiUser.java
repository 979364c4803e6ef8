/*
 * Serializable user record that adds nested user and server info, a language id, a login terminal
 * and a version to whatever it inherits from User.
 */
package com.lordalia.xiaoy.remote.model;

import java.io.Serializable;

public class CangYiUser extends User implements Serializable {
    public CangYiUserInfo UserInfo;
    public CangYiServerInfo ServerInfo;
    public int lang_id;
    public int login_terminal;
    public String version;
}
