/*
 * Endpoint URLs of the CAS server, each derived from one base URL, and a prebuilt JSON failure
 * message. The derived URLs are computed once when the class loads, so a later change to
 * CAS_BASE_URL does not update them.
 */
package com.valrevo.cas.Util;

import com.google.gson.JsonObject;

public class Constants {

    /** cas login **/
    public static String CAS_BASE_URL = "https://cas.example:8443";
    public static String CAS_LOGIN_PATH = "/cas/login";
    public static String CAS_TICKIT_URL = CAS_BASE_URL + "/cas/v1/tickets/";
    public static String CAS_LOGIN_URL = CAS_BASE_URL + CAS_LOGIN_PATH;
	public static String CAS_LOGIN_TYPE_URL = CAS_BASE_URL + "/cas/sdk/getAllLoginType";
	public static String CAS_LOGIN_KAPTCHA_URL = CAS_BASE_URL + "/cas/kaptcha.jpg";
    /** result **/
	private static final String STATUS_SUCCESS = "success";

	private static final String STATUS_FAIL = "fail";

	/**
	 * Holds JSON with flag "fail", code 2001 and the message, for example
	 * {"flag":"fail","code":2001,"msg":"..."}.
	 */
	public static final String REQUEST_AUTHO_FAIL = GetReturnMessage(STATUS_FAIL, 2001, "请求授权失败");
	
	private static String GetReturnMessage(String flag, int code, String message){
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("flag", flag);
		jsonObject.addProperty("code", code);
		jsonObject.addProperty("msg", message);
		return jsonObject.toString();
	}
}
