/*
 * Serializable holder pairing a flag string with a list of HeadImg entries; it has getters only,
 * and nothing in the class sets either field.
 */
package com.lordalia.xiaoy.remote.domain.entity.personnalcenter;

import java.io.Serializable;
import java.util.List;

public class DefaultHeadImg implements Serializable {
	private String flag;
	private List<HeadImg> defaultHeadImg;

	public String getFlag() {
		return flag;
	}

	public List<HeadImg> getDefaultHeadImg() {
		return defaultHeadImg;
	}
}
