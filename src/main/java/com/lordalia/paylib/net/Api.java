/*
 * Exposes the three payment gateway calls through one process-wide instance. Each call replaces a
 * null parameter map with an empty one and takes a fixed gateway URL from ApiConstant. It then
 * starts a new ApiTask that POSTs the parameters and reports to the caller's TaskCallback. Calls
 * return at once, and results arrive later through the callback.
 */
package com.lordalia.paylib.net;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class Api implements IApi {

	/**
	 * Shared instance; destory() clears it, so the next getInstance builds a fresh one.
	 */
	private static Api mHttpHelper;
	private Context mContext;

	private Api(Context context) {
		// Keeps the application context, so an Activity passed in is not held by the shared
		// instance.
		mContext = context.getApplicationContext();
	}

	public static synchronized Api getInstance(Context context) {
		if (mHttpHelper == null) {
			mHttpHelper = new Api(context);
		}
		return mHttpHelper;
	}

	public void destory() {
		mHttpHelper = null;
	}

	/**
	 * 获取支持的支付方式
	 */
	@Override
	public void getPayConfigs(Map<String, String> params,
			TaskCallback<String> taskCallback) {
		if (null == params) {
			params = new HashMap<String, String>();
		}
		String url = appendUrl(ApiConstant.URL_GET_PAY_CONFIGS, null);
		new ApiTask(mContext, url, taskCallback, params).execute();
	}

	/**
	 * 下单
	 */
	@Override
	public void createPreOrder(Map<String, String> params,
			TaskCallback<String> taskCallback) {
		if (null == params) {
			params = new HashMap<String, String>();
		}
		String url = appendUrl(ApiConstant.URL_CREATE_PRE_ORDER, null);
		new ApiTask(mContext, url, taskCallback, params).execute();
	}

	/**
	 * 查询订单结果
	 */
	@Override
	public void queryOrderResult(Map<String, String> params,
			TaskCallback<String> taskCallback) {
		if (null == params) {
			params = new HashMap<String, String>();
		}
		String url = appendUrl(ApiConstant.URL_QUERY_ORDER_RESULT, null);
		new ApiTask(mContext, url, taskCallback, params).execute();
	}

	/**
	 * Adds each entry as a URL-encoded query pair, with '?' before the first pair and '&' before
	 * later ones. For example, "a" with {k="v w"} gives "a?k=v+w". With null params the URL comes
	 * back unchanged.
	 */
	private String appendUrl(String url, Map<String, String> params) {
		try {
			if (params != null) {
				for (String key : params.keySet()) {
					if (!url.contains("?")) {
						url += "?" + key + "="
								+ URLEncoder.encode(params.get(key), "UTF-8");
					} else {
						url += "&" + key + "="
								+ URLEncoder.encode(params.get(key), "UTF-8");
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return url;
	}

}
