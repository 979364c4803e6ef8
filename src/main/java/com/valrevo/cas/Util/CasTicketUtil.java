/*
 * Obtains a CAS service ticket (ST) through the REST protocol in two steps: a TGT URL is reused
 * from the static field, loaded from the ClientDeamo, or requested by posting login form fields;
 * then the ST is fetched by posting the service URL to that TGT URL. The TGT URL and the HTTP
 * client are static, so every caller shares them. The client is built lazily, once, with a trust
 * store from the deamo's certificates and with CookieUtil's cookie manager. logout deletes the TGT
 * on the server and clears the stored value, cookies and session.
 */
package com.valrevo.cas.Util;

import com.google.gson.Gson;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.valrevo.cas.CasRestClient;
import com.valrevo.cas.jdk.AuthenticationException;
import com.valrevo.cas.jdk.CasUserInfo;
import com.valrevo.cas.jdk.ClientDeamo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * CAS SSO 相关工具类
 */
public class CasTicketUtil {
	public static String TGTUrl = null;
	public static OkHttpClient client = null;

	/**
	 * 统一接口。
	 * 
	 * @param ticketUrl
	 *            CASServer 提供的URL
	 * @param service
	 *            游戏系统登录地址，用于接收ST
	 * @param deamo
	 * @param userinfo
	 *            用户登录的信息
	 * @return ST
	 * @throws IOException
	 */
	public static String processCASTickt(String ticketUrl, String service,
			ClientDeamo deamo, CasUserInfo userinfo)
			throws AuthenticationException, IOException {
		String ST = null;
		// The value saved by the deamo is read only when nothing is cached in the static field.
		if (StringUtils.isBlank(TGTUrl) && deamo != null) {
			TGTUrl = deamo.getLoginSTS();
		}
		// A fresh TGT is requested only when neither the cache nor the deamo has one, and only if
		// login details were given.
		if (StringUtils.isBlank(TGTUrl) && userinfo != null) {
			TGTUrl = RequestTGT(ticketUrl, service, userinfo, deamo);
			if (StringUtils.isNotBlank(TGTUrl)) {
				deamo.saveLoginSTS(TGTUrl);
			}
		}
		// With no TGT, the current user is kicked out and the stored value is cleared, so the next
		// call starts from a fresh login.
		if (StringUtils.isBlank(TGTUrl)) {
			deamo.kickOut();
			deamo.saveLoginSTS("");
		} else {
			// The ST request returns the raw response body, which may be error text rather than a
			// ticket.
			ST = RequestST(TGTUrl, service, deamo);
			if (StringUtils.isBlank(ST)) {
				DebugUtils.sendLogToServer("processCASTickt ST isBlank :" + ST);
				deamo.kickOut();
				deamo.saveLoginSTS("");
			}
			// This text in the body means the server no longer knows the TGT, so the session is
			// ended through CasRestClient.logout and no ticket is returned.
			if (ST != null && ST.indexOf("TicketGrantingTicket could not be found") > -1) {
				DebugUtils
						.sendLogToServer("processCASTickt TicketGrantingTicket could not be found ST:"
								+ ST);
				CasRestClient.logout(deamo);
				ST = null;
			}
		}
		// Only whether a ticket arrived is logged, never the ticket itself.
		DebugUtils.sendLogToServer("processCASTickt ST:"
				+ (StringUtils.isBlank(ST) ? "blank" : "received"));
		return ST;
	}

	/**
	 * 清除缓存，退出登录
	 */
	public static boolean logout(String service, ClientDeamo deamo) {
		try {
			OkHttpClient client = getOkHttpClient(deamo);
			// Falls back to the value saved by the deamo when the static cache is empty.
			if (StringUtils.isBlank(TGTUrl)) {
				TGTUrl = deamo.getLoginSTS();
			}
			if (!StringUtils.isBlank(TGTUrl)) {
				// A DELETE on the TGT URL ends the ticket on the CAS server; the body is closed to
				// release the connection.
				client.newCall(
						new Request.Builder().url(TGTUrl).delete().build())
						.execute().body().close();
			}
			// Local state is cleared even when there was no TGT to delete; an IOException from the
			// DELETE skips this and returns false.
			deamo.saveLoginSTS("");
			CookieUtil.cookieManager.getCookieStore().removeAll();
			deamo.kickOut();
			TGTUrl = null;
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 第一步 用您的帐号密码去向CAS获取TGT 返回TGT
	 * 
	 * @param ticketUrl
	 * @param service
	 * @param userinfo
	 * @return
	 * @throws AuthenticationException
	 * @throws IOException
	 */
	private static String RequestTGT(String ticketUrl, String service,
			CasUserInfo userinfo, ClientDeamo deamo)
			throws AuthenticationException, IOException {
		OkHttpClient client = getOkHttpClient(deamo);
		FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
		// Fixed fields come first; each entry from getParams is then appended, and a repeated key
		// yields a repeated form field.
		formEncodingBuilder.add("loginTypeId", userinfo.getLoginType()
				.getTypeId());
		DebugUtils.sendLogToServer("casUserInfo.getAppId()"
				+ userinfo.getAppId());
		formEncodingBuilder.add("appId", userinfo.getAppId());
		DebugUtils.sendLogToServer("3ticketUrl:" + ticketUrl);
		Set<Map.Entry<String, String>> params = userinfo.getParams().entrySet();
		for (Map.Entry<String, String> entry : params) {
			formEncodingBuilder.add(entry.getKey(), entry.getValue());
		}
		RequestBody formBody = formEncodingBuilder.build();
		// The request goes through CookieUtil.networkRequest, so cookies stored for this host and
		// path are attached.
		String htmlData = client.newCall(
				CookieUtil.networkRequest(new Request.Builder().url(ticketUrl)
						.post(formBody).build())).execute().body().string();
		Document doc = Jsoup.parse(htmlData);
		// On success the server answers with an HTML form whose action attribute is the TGT URL;
		// the result is empty when no form is present.
		String TgtTicket = doc.getElementsByTag("form").attr("action");
		if (StringUtils.isBlank(TgtTicket)) {
			// With no TGT URL, the body is read as JSON into an AuthenticationException, filling
			// its error list, and thrown.
			throw new Gson().fromJson(htmlData, AuthenticationException.class);
		}
		return TgtTicket;
	}

	/**
	 * The first call's deamo decides the certificates; later calls return the same client and
	 * ignore their deamo.
	 */
	public static OkHttpClient getOkHttpClient(ClientDeamo deamo) {
		if (client == null) {
			OkHttpClient newClient = new OkHttpClient();
			List<byte[]> certificatesData = deamo.getCertificatesData();
			List<InputStream> certificates = new ArrayList<InputStream>();
			// A null or empty certificate list leaves the stream list empty.
			if (certificatesData != null && !certificatesData.isEmpty()) {
				for (byte[] bys : certificatesData) {
					InputStream inputStream = new ByteArrayInputStream(bys);
					certificates.add(inputStream);
				}
			}
			SSLSocketFactory socketFactory = getSocketFactory(certificates);
			// The custom factory is set only when certificates were given; otherwise the client
			// keeps the platform's default trust.
			if (socketFactory != null && !certificates.isEmpty()) {
				newClient.setSslSocketFactory(socketFactory);
			}
			newClient.setCookieHandler(CookieUtil.cookieManager);
			client = newClient;
		}
		return client;
	}

	/**
	 * 第二步 用TGT换取ST，返回ST
	 * 
	 * @param TGTUrl
	 * @param service
	 * @return
	 */
	public static String RequestST(String TGTUrl, String service,
			ClientDeamo deamo) {
		// Any failure is printed and turned into a null result.
		try {
			OkHttpClient client = getOkHttpClient(deamo);
			FormEncodingBuilder body = new FormEncodingBuilder();
			body.add("service", service);
			RequestBody formBody = body.build();
			// A blank TGT URL gives null without a request.
			if (StringUtils.isNotBlank(TGTUrl)) {
				return client.newCall(
						new Request.Builder().url(TGTUrl).post(formBody)
								.build()).execute().body().string();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds a TLS socket factory that trusts only the given certificates; any failure while
	 * parsing or initialising yields null.
	 */
	private static SSLSocketFactory getSocketFactory(
			List<InputStream> certificates) {
		SSLSocketFactory sSLSocketFactory;
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			KeyStore keyStore = KeyStore
					.getInstance(KeyStore.getDefaultType());
			// load(null) creates an empty key store before entries are added.
			keyStore.load(null);
			try {
				int index = 0;
				for (InputStream certificate : certificates) {
					// Certificates are stored under the aliases "0", "1", and so on, in list
					// order.
					keyStore.setCertificateEntry(Integer.toString(index++),
							cf.generateCertificate(certificate));
					// Each stream is closed once it has been parsed; only an IOException from
					// closing is caught here.
					if (certificate != null) {
						certificate.close();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			SSLContext context = SSLContext.getInstance("TLS");
			TrustManagerFactory trustManagerFactory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init(keyStore);
			context.init(null, trustManagerFactory.getTrustManagers(),
					new SecureRandom());
			sSLSocketFactory = context.getSocketFactory();
		} catch (Exception e) {
			e.printStackTrace();
			sSLSocketFactory = null;
		}
		return sSLSocketFactory;
	}

}
