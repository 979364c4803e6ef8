/*
 * Serializable wrapper holding a flag string and a single Placards item, read through getters
 * only.
 */
package com.lordalia.xiaoy.remote.domain.entity.placard;

import java.io.Serializable;

public class PlacardDetail implements Serializable {
	private String flag;
	private Placards placard;

	public String getFlag() {
		return flag;
	}

	public Placards getPlacard() {
		return placard;
	}
}
