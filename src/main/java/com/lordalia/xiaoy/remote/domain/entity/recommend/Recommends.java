/*
 * Serializable wrapper of a flag string and a list of RecommendObj entries; no member of the class
 * writes either field.
 */
package com.lordalia.xiaoy.remote.domain.entity.recommend;

import java.io.Serializable;
import java.util.List;

public class Recommends implements Serializable {
	private String flag;
	private List<RecommendObj> recommends;

	public String getFlag() {
		return flag;
	}

	public List<RecommendObj> getRecommends() {
		return recommends;
	}
}
