/*
 * Holds a single URL string with a getter and setter.
 */
package com.valrevo.cas.jdk;

public class CasStoreInfo {

	private String TSTUrl;

	public String getTSTUrl() {
		return TSTUrl;
	}
	public void setTSTUrl(String tSTUrl) {
		TSTUrl = tSTUrl;
	}


}
