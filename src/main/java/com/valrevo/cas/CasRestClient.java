package com.valrevo.cas;

import com.google.gson.JsonObject;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.valrevo.cas.Util.CasTicketUtil;
import com.valrevo.cas.Util.Constants;
import com.valrevo.cas.Util.StringUtils;
import com.valrevo.cas.jdk.AuthenticationException;
import com.valrevo.cas.jdk.CasUserInfo;
import com.valrevo.cas.jdk.ClientDeamo;

import java.io.IOException;
import java.util.List;

/**
 * CAS REST 客户端: login (TGT), logout, the login captcha, and service calls carrying a service
 * ticket. All calls block, so run them off the main thread.
 */
public class CasRestClient {
	/** Tags every debug line DebugUtils sends. */
	public static String deviceID = "";
	/** When true, DebugUtils sends its trace lines to the log server. */
	public static boolean isDebug = false;

	/**
	 * 登录. Drops any earlier TGT (the captcha's session cookie is kept), posts the credentials
	 * for a new TGT, which CasTicketUtil stores through the deamo, and proves it by taking a
	 * service ticket for the CAS login URL. Returns {"statu":true|false,"message":...}; a refused
	 * login gives false with the server's authentication_exceptions as the message.
	 */
	public static String login(ClientDeamo deamo, CasUserInfo userInfo) throws IOException {
		CasTicketUtil.TGTUrl = null;
		deamo.saveLoginSTS("");
		JsonObject result = new JsonObject();
		try {
			String st = CasTicketUtil.processCASTickt(Constants.CAS_TICKIT_URL,
					Constants.CAS_LOGIN_URL, deamo, userInfo);
			// A refused ticket leaves the stored TGT cleared (kick-out or logout).
			boolean ok = StringUtils.isNotBlank(st) && StringUtils.isNotBlank(deamo.getLoginSTS());
			result.addProperty("statu", ok);
			result.addProperty("message", ok ? "登录成功" : "登录失败");
		} catch (AuthenticationException e) {
			result.addProperty("statu", false);
			result.addProperty("message", join(e.getAuthentication_exceptions()));
		}
		return result.toString();
	}

	/**
	 * 退出登录: DELETE on the TGT, then the stored TGT and the cookies are cleared and the deamo
	 * kicks the user out. False if the DELETE failed.
	 */
	public static boolean logout(ClientDeamo deamo) {
		return CasTicketUtil.logout(Constants.CAS_LOGIN_URL, deamo);
	}

	/**
	 * The login captcha image. Fetched over the pinned client, whose cookie handler keeps the
	 * session cookie that the TGT request then sends, so the server can check the typed captcha.
	 */
	public static byte[] getKaptchaBytes(ClientDeamo deamo) throws IOException {
		Response response = CasTicketUtil.getOkHttpClient(deamo).newCall(
				new Request.Builder().url(Constants.CAS_LOGIN_KAPTCHA_URL).get().build()).execute();
		if (!response.isSuccessful()) {
			response.body().close();
			throw new IOException("kaptcha HTTP " + response.code());
		}
		return response.body().bytes();
	}

	/**
	 * Performs a service request over the pinned client. With a login, a service ticket for the
	 * request's URL is taken from the TGT and sent as the query parameter "ticket"; if none can be
	 * had, the user has been kicked out and the answer is Constants.REQUEST_AUTHO_FAIL. Without a
	 * login the request goes out as it is.
	 */
	public static Response requestInterface(Request request, ClientDeamo deamo) throws IOException {
		OkHttpClient client = CasTicketUtil.getOkHttpClient(deamo);
		if (StringUtils.isBlank(CasTicketUtil.TGTUrl) && StringUtils.isBlank(deamo.getLoginSTS())) {
			return client.newCall(request).execute();
		}
		String st;
		try {
			st = CasTicketUtil.processCASTickt(Constants.CAS_TICKIT_URL, request.urlString(), deamo, null);
		} catch (AuthenticationException e) {
			// Only a credential login throws this; none is made without user info.
			st = null;
		}
		if (StringUtils.isBlank(st) || StringUtils.isBlank(deamo.getLoginSTS())) {
			return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401)
					.message("Unauthorized")
					.body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"),
							Constants.REQUEST_AUTHO_FAIL))
					.build();
		}
		HttpUrl url = request.httpUrl().newBuilder().addQueryParameter("ticket", st.trim()).build();
		return client.newCall(request.newBuilder().url(url).build()).execute();
	}

	private static String join(List<String> messages) {
		if (messages == null || messages.isEmpty()) {
			return "登录失败";
		}
		StringBuilder sb = new StringBuilder();
		for (String m : messages) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(m);
		}
		return sb.toString();
	}
}
