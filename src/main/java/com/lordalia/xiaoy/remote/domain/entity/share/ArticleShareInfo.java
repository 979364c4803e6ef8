package com.lordalia.xiaoy.remote.domain.entity.share;

import java.io.Serializable;

/**
 * Answer to reporting an article share: a flag and a message.
 */
public class ArticleShareInfo implements Serializable {
	private String flag;
	private String msg;

	public String getFlag() {
		return flag;
	}

	public String getMsg() {
		return msg;
	}

	@Override
	public String toString() {
		return "ArticleShareInfo{" + "flag='" + flag + '\'' + ", msg='" + msg + '\'' + '}';
	}
}
