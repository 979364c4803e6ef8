/*
 * Serializable pair of an int index and a url string, read through getters only; the index reads 0
 * until something outside the class sets it.
 */
package com.lordalia.xiaoy.remote.domain.entity.personnalcenter;

import java.io.Serializable;

public class HeadImg implements Serializable {
	private int headImgIndex;
	private String url;

	public int getHeadImgIndex() {
		return headImgIndex;
	}

	public String getUrl() {
		return url;
	}

}
