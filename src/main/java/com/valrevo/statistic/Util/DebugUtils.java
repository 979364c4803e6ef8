/*
 * Posts a debug text to a fixed remote endpoint as the form field log, but only while the agent's
 * debug flag is on. Each call starts its own thread, so the caller never waits on the network. All
 * calls reuse one OkHttp client built in the static block.
 */
package com.valrevo.statistic.Util;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.valrevo.statistic.XiaoyEventAgent;

import java.io.IOException;

public class DebugUtils {

	static OkHttpClient client;
	static String url = "https://www.debug-log.example/userAction_uploadDebugLog.action";

	static {
		client = new OkHttpClient();
	}

	public static void sendLogToServer(final String log) {
		// With debug off, nothing is sent and no thread is started.
		if (XiaoyEventAgent.isDebug) {
			try {
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							RequestBody requestBody = new FormEncodingBuilder().add("log", log).build();
							Request request = new Request.Builder().url(url).post(requestBody).build();
							// The call blocks only the background thread; an IOException is
							// printed and the text is dropped, with no retry.
							Response response = client.newCall(request).execute();
							System.out.println(response.body());
							response.body().close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
				thread.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
