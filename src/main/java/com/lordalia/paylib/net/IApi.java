/*
 * Declares the three asynchronous gateway calls; implementations report through the given callback
 * instead of returning a value.
 */
package com.lordalia.paylib.net;

import java.util.Map;

public interface IApi {

	/**
	 * 获取 支持的 支付方式
	 */
	void getPayConfigs(Map<String, String> params,
			TaskCallback<String> taskCallback);

	/**
	 * 下单
	 */
	void createPreOrder(Map<String, String> params,
			TaskCallback<String> taskCallback);

	/**
	 * 查询订单的支付结果
	 */
	void queryOrderResult(Map<String, String> params,
			TaskCallback<String> taskCallback);

}
