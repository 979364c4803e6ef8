/*
 * Serializable wrapper of a flag string and one ShareContent, exposed by getters with no setters.
 */
package com.lordalia.xiaoy.remote.domain.entity.share;

import java.io.Serializable;

public class ShareObj implements Serializable {
	private String flag;
	private ShareContent shareContent;

	public String getFlag() {
		return flag;
	}

	public ShareContent getShareContent() {
		return shareContent;
	}
}
