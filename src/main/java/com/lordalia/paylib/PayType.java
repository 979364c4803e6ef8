package com.lordalia.paylib;

/**
 * 支付方式. The code is what the pay gateway names the method and what the pay views carry as
 * their tag.
 */
public enum PayType {
	/** 支付宝 */
	alipay("alipay"),
	/** 微信 */
	tenpay("tenpay"),
	/** y币 */
	ypay("ypay");

	private final String code;

	PayType(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
