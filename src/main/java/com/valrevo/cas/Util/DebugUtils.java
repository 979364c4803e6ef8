/*
 * When CasRestClient.isDebug is set, posts each message, prefixed with the device ID, to a remote
 * log endpoint on a new background thread. A failure is printed and never reaches the caller.
 */
package com.valrevo.cas.Util;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.valrevo.cas.CasRestClient;

import java.io.IOException;

public class DebugUtils {

	static OkHttpClient client = new OkHttpClient();
	/** 服务器 **/
	static String url = "http://log.example/userAction_uploadDebugLog.action";

	public static void sendLogToServer(final String msg) {
		if(CasRestClient.isDebug)
		{
			try {
				// One thread per message keeps the network call off the caller's thread.
				new Thread(new Runnable() {
					@Override
					public void run() {
						RequestBody formBody;
						try {
							// The log field has the form "[deviceID]:message".
							formBody = new FormEncodingBuilder().add("log", "[" + CasRestClient.deviceID + "]:" + msg).build();
							Request request = new Request.Builder().url(url).post(formBody).build();
							Response response = client.newCall(request).execute();
							System.out.println(response.body());
							response.body().close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
