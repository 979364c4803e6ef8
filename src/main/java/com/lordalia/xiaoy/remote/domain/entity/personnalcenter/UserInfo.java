/*
 * Serializable bundle of a Property list, a PhoneUser and a flag string; with getters only, each
 * field stays null unless set from outside this class, for example by deserialization.
 */
package com.lordalia.xiaoy.remote.domain.entity.personnalcenter;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {
	private List<Property> property;
	private PhoneUser phoneUser;
	private String flag;
	public List<Property> getProperty() {
		return property;
	}
	public PhoneUser getPhoneUser() {
		return phoneUser;
	}
	public String getFlag() {
		return flag;
	}
}
