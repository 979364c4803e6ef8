/*
 * Sends collected statistics to the server on background threads and applies the logging switch
 * that the server sends back. A file upload takes the log file out of the writer's path under the
 * LogOPUtils class lock and posts it as raw bytes. It then deletes it on success, or merges it
 * back in front of any lines written meanwhile. A text upload posts one form field. Both methods
 * return false as soon as the thread starts, whatever the outcome.
 */
package com.valrevo.statistic.Util;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.valrevo.statistic.XiaoyEventAgent;
import com.valrevo.statistic.bean.UploadResponse;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class UploadUtils {
	/**
	 * Shared by both upload methods and created once in the static block.
	 */
	static OkHttpClient client;

	static {
		client = new OkHttpClient();
	}

	public static boolean uploadFile(final File file) {
		try {
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					// The lines so far are moved aside under the writers' lock, so lines written
					// while the upload runs go to a new file, and a failed upload puts these back
					// in front of them.
					File sending = new File(file.getPath() + "." + System.nanoTime());
					// This is the same monitor that LogOPUtils' static synchronized methods hold,
					// so no line can be written between closing the writer and renaming the file.
					synchronized (LogOPUtils.class) {
						try {
							LogOPUtils.closeLogWriter();
						} catch (IOException e) {
							e.printStackTrace();
						}
						// If the rename fails, for example because the file does not exist,
						// nothing is sent and the thread ends.
						if (!file.renameTo(sending)) {
							return;
						}
					}
					try {
						RequestBody requestBody =
								RequestBody.create(MediaType.parse("application/octet-stream"), sending);
						Request request = new Request.Builder().url(Constants.UPLOAD_FILE_URL).post(requestBody).build();
						Response response = client.newCall(request).execute();
						if (response.isSuccessful()) {
							InputStream is = response.body().byteStream();
							BufferedReader reader = new BufferedReader(new InputStreamReader(is));
							String line = "";
							String result = "";
							// Response lines are joined without separators before parsing, and
							// each is also echoed to standard output.
							while ((line = reader.readLine()) != null) {
								result += line;
								System.out.println(line);
							}
							// An empty body parses to null and leaves LOG_SWITCH unchanged. A body
							// Gson cannot parse throws, which skips the delete and falls through
							// to the restore below.
							UploadResponse uploadResponse = XiaoyEventAgent.gson.fromJson(result, UploadResponse.class);
							if (uploadResponse != null && uploadResponse.getConfig() != null) {
								Constants.LOG_SWITCH = uploadResponse.getConfig().isLogSwitch();
							}
							// The sent lines are deleted only on a successful response.
							sending.delete();
							return;
						} else {
							// Closing the unread body releases the connection.
							response.body().close();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Reached after a failed status or any exception. The writer is closed again
					// because lines may have gone to a new file meanwhile. Those bytes are
					// appended after the unsent ones, and the result is renamed back, so the lines
					// keep their original order.
					synchronized (LogOPUtils.class) {
						try {
							LogOPUtils.closeLogWriter();
							BufferedSink sink = Okio.buffer(Okio.appendingSink(sending));
							if (file.exists()) {
								Source written = Okio.source(file);
								sink.writeAll(written);
								written.close();
							}
							sink.close();
							sending.renameTo(file);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			});
			thread.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Posts one text under the form field uploadLog. On success it applies the server's logging
	 * switch as uploadFile does. On failure the error is printed and the text is dropped.
	 */
	public static boolean uploadLog(final String log) {
		try {
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						RequestBody requestBody = new FormEncodingBuilder().add("uploadLog", log).build();
						Request request = new Request.Builder().url(Constants.UPLOAD_LOG_URL).post(requestBody).build();
						Response response = client.newCall(request).execute();
						if (response.isSuccessful()) {
							InputStream is = response.body().byteStream();
							BufferedReader reader = new BufferedReader(new InputStreamReader(is));
							String line = "";
							String result = "";
							while ((line = reader.readLine()) != null) {
								result += line;
								System.out.println(line);
							}
							UploadResponse uploadResponse = XiaoyEventAgent.gson.fromJson(result, UploadResponse.class);
							if (uploadResponse != null && uploadResponse.getConfig() != null) {
								Constants.LOG_SWITCH = uploadResponse.getConfig().isLogSwitch();
							}
						} else {
							response.body().close();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			thread.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
