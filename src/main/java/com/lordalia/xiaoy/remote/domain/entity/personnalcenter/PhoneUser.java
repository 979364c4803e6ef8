/*
 * Holds the user fields read by the screens that pass it around. id and registTel have only
 * getters, so code using this class can read but not change them, while nickname, head image and
 * the three express delivery fields can be replaced through setters.
 */
package com.lordalia.xiaoy.remote.domain.entity.personnalcenter;

import java.io.Serializable;

/**
 * The signed-in phone user: profile and delivery address. Passed between screens as an Intent
 * extra, so it is Serializable.
 */
public class PhoneUser implements Serializable {
	private String id;
	private String nickName;
	private String headImg;
	private String registTel;
	/**
	 * The express name, phone and address are set one at a time, and none of the setters checks
	 * for null or empty values.
	 */
	private String expressName;
	private String expressTel;
	private String expressAddr;

	public String getId() {
		return id;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public String getRegistTel() {
		return registTel;
	}

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	public String getExpressTel() {
		return expressTel;
	}

	public void setExpressTel(String expressTel) {
		this.expressTel = expressTel;
	}

	public String getExpressAddr() {
		return expressAddr;
	}

	public void setExpressAddr(String expressAddr) {
		this.expressAddr = expressAddr;
	}
}
