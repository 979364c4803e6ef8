package com.valrevo.cas.jdk;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户登录信息: the app id, the login type and the form fields of that type, all posted for a TGT.
 */
public class CasUserInfo {

	private String appId;

	private LoginType loginType;

	/**
	 * Posted as they are, after loginTypeId and appId.
	 */
	private Map<String, String> params = new HashMap<String, String>();

	public CasUserInfo(String appId) {
		this.appId = appId;
	}

	public String getAppId() {
		return appId;
	}

	public LoginType getLoginType() {
		return loginType;
	}

	public void setLoginType(LoginType loginType) {
		this.loginType = loginType;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}
}
