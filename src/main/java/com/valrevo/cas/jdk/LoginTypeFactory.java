/*
 * Fetches the login types available to an app by POSTing its appId to the login-type endpoint and
 * parsing the JSON reply into a Set of LoginType. An IOException is printed and gives an empty
 * set.
 */
package com.valrevo.cas.jdk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.valrevo.cas.Util.Constants;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * 
 * 获取所有登录类型工厂
 */
public class LoginTypeFactory {
	public static Set<LoginType> getAllLoginType(String appId) {
		try {
			// The anonymous TypeToken subclass keeps the generic Set type for Gson.
			TypeToken<Set<LoginType>> setToken = new TypeToken<Set<LoginType>>() {
			};
			// A new client for each call, without the shared client's certificates or cookie
			// handler.
			OkHttpClient client = new OkHttpClient();
			FormEncodingBuilder formBody = new FormEncodingBuilder();
			formBody.add("appId", appId);
			RequestBody body = formBody.build();
			String returnString = client.newCall(new Request.Builder().url(Constants.CAS_LOGIN_TYPE_URL).post(body).build()).execute().body().string();
			// A malformed reply raises Gson's unchecked JsonSyntaxException, which the IOException
			// handler does not catch.
			return new Gson().fromJson(returnString, setToken.getType());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new HashSet<LoginType>();
	}
}
