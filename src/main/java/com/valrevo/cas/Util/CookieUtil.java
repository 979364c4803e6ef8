/*
 * Shares one process-wide CookieManager that accepts all cookies. networkRequest adds stored
 * cookies to an outgoing request, and receiveHeaders stores cookies from response headers. Both
 * key cookies by the same reduced URI, so cookies saved by one are found by the other.
 */
package com.valrevo.cas.Util;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.internal.http.OkHeaders;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;

/** cookie 工具类 **/
public class CookieUtil {
	public static CookieManager cookieManager = new CookieManager();
	static {
		// ACCEPT_ALL stores cookies from any host, not just the origin server.
		cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
	}

	public static Request networkRequest(Request userRequest) throws IOException {

		Request.Builder builder = userRequest.newBuilder();

		if (cookieManager != null) {
			// The request's existing headers are passed to the cookie manager along with the URI.
			Map<String, List<String>> headers = OkHeaders.toMultimap(builder.build().headers(), null);
			Map<String, List<String>> cookies = null;
			try {
				String proto = userRequest.url().getProtocol();
				String host = userRequest.url().getHost();
				String path = userRequest.url().getPath();
				// A URL without an explicit port reports -1, so the protocol default is used, for
				// example 443 for https.
				int port = userRequest.url().getPort() != -1 ? userRequest.url().getPort() : userRequest.url().getDefaultPort();
				String path2 = path.indexOf("/", 1) > -1 ? path.substring(0, path.indexOf("/", 1)) : path.substring(0, 0);
				String getUrl = proto+"://"+ host+":" +port+path2+"/";
				cookies = cookieManager.get(new URI(getUrl), headers);
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
			OkHeaders.addCookies(builder, cookies);
		}
		return builder.build();
	}

	/**
	 * Builds the same reduced URI as networkRequest, so cookies stored here match later lookups
	 * for that application path.
	 */
	public static void receiveHeaders(Request userRequest, Headers headers) throws IOException {
		if (cookieManager != null)
			try {
				String proto = userRequest.url().getProtocol();
				String host = userRequest.url().getHost();
				String path = userRequest.url().getPath();
				int port = userRequest.url().getPort() != -1 ? userRequest.url().getPort() : userRequest.url().getDefaultPort();
				String path2 = path.indexOf("/", 1) > -1 ? path.substring(0, path.indexOf("/", 1)) : path.substring(0, 0);
				String getUrl = proto+"://"+ host+":" +port+path2+"/";
				cookieManager.put(new URI(getUrl), OkHeaders.toMultimap(headers, null));
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
	}

}
