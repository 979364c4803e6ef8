/*
 * Holds one login type as an id and a name, both strings, with plain accessors; a CasUserInfo
 * carries one through setLoginType.
 */
package com.valrevo.cas.jdk;

import java.io.Serializable;

/**
 * 登录类型, e.g. typeId "3" / typeName "user_passwd". Read by Gson from getAllLoginType.
 */
public class LoginType implements Serializable {

	private static final long serialVersionUID = 1L;

	private String typeId;

	private String typeName;

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
