/*
 * Serializable wrapper holding a flag string and a list of Placards items, exposed through getters
 * only.
 */
package com.lordalia.xiaoy.remote.domain.entity.placard;

import java.io.Serializable;
import java.util.List;

public class Placard implements Serializable {
	private String flag;
	private List<Placards> placards;

	public String getFlag() {
		return flag;
	}

	public List<Placards> getPlacards() {
		return placards;
	}
}
