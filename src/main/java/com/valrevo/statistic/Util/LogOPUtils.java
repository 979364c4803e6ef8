package com.valrevo.statistic.Util;

import com.valrevo.statistic.XiaoyEventAgent;
import com.valrevo.statistic.bean.XiaoyStatisticError;
import com.valrevo.statistic.interfacer.StatisticSpy;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;

/**
 * One shared writer appends to the file from fetchLogFile. Code that deletes the file closes this
 * writer and sets it to null, so the next write reopens a fresh file.
 */
public class LogOPUtils {

	public static BufferedWriter logBufferedWriter;

	/**
	 * 获取缓存流
	 * @param statisticSpy 接口类
	 * @return 缓存流
	 */
	public static synchronized BufferedWriter getLogBufferWriter(StatisticSpy statisticSpy) {
		// Opens lazily in append mode. If opening fails, the error is reported and the field is
		// returned unchanged, which can be null.
		try {
			if (logBufferedWriter == null) {
				File file = statisticSpy.fetchLogFile();
				logBufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
			}
		} catch (Exception e) {
			XiaoyEventAgent.onError(statisticSpy, StringUtils.getErrorInfoFromException(e),
					XiaoyStatisticError.ErrorLevel.REPORT_NOW, new HashMap<String, String>());
		}
		return logBufferedWriter;
	}

	/**
	 * Closes and nulls the shared writer, so the next write opens the log file afresh.
	 */
	static synchronized void closeLogWriter() throws IOException {
		if (logBufferedWriter != null) {
			logBufferedWriter.close();
			logBufferedWriter = null;
		}
	}

	/**
	 * 写入一行
	 * @param statisticSpy 接口类
	 * @param content 保存的内容
	 * @return 是否成功
	 */
	public static synchronized boolean writeLineToFile(StatisticSpy statisticSpy, String content) {
		try {
			BufferedWriter bw = getLogBufferWriter(statisticSpy);
			if (bw == null) {
				return false;
			}
			// The newline goes before each entry, so the file starts with an empty line and does
			// not end with one.
			bw.newLine();
			bw.write(content);
			// Flushing every line keeps the file length current for the size checks below.
			bw.flush();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 读取一行信息
	 * */
	public static boolean readLineToFile(String content) {
		return false;
	}

	/**
	 * 日志启动检查
	 *
	 * @param statisticSpy 统计接口
	 */
	public static synchronized void logInitCheck(StatisticSpy statisticSpy) {
		logBufferedWriter = getLogBufferWriter(statisticSpy);
		try {
			File logFile = statisticSpy.fetchLogFile();
			DebugUtils.sendLogToServer("logFile:" + logFile);
			// On Wi-Fi the upload deletes the file once it is sent. Otherwise, above
			// LOG_DELETE_MAX_SIZE (6 MB by default) the writer is closed before the delete. It is
			// then nulled so the next write opens a new file.
			if (statisticSpy.isWifi()) {
				UploadUtils.uploadFile(logFile);
			} else if (logFile.length() > Constants.LOG_DELETE_MAX_SIZE) {
				closeLogWriter();
				logFile.delete();
			}
		} catch (Exception e) {
			XiaoyEventAgent.onError(statisticSpy, StringUtils.getErrorInfoFromException(e),
					XiaoyStatisticError.ErrorLevel.REPORT_NOW, new HashMap<String, String>());
			e.printStackTrace();
		}
	}

	/**
	 * 日志长度检查
	 *
	 * @param statisticSpy 统计接口
	 */
	public static synchronized void logLengthCheck(StatisticSpy statisticSpy) {
		try {
			File logFile = statisticSpy.fetchLogFile();
			// Uploading needs both Wi-Fi and more than 3 MB, and the upload deletes the file once it
			// is sent. Otherwise a file over 6 MB is removed without being uploaded.
			if (statisticSpy.isWifi() && logFile.length() > Constants.LOG_UPLOAD_MAX_SIZE) {
				// 上传
				UploadUtils.uploadFile(logFile);
			} else if (logFile.length() > Constants.LOG_DELETE_MAX_SIZE) {
				logBufferedWriter = getLogBufferWriter(statisticSpy);
				logBufferedWriter.close();
				logFile.delete();
				logBufferedWriter = null;
			}
		} catch (Exception e) {
			XiaoyEventAgent.onError(statisticSpy, StringUtils.getErrorInfoFromException(e),
					XiaoyStatisticError.ErrorLevel.REPORT_NOW, new HashMap<String, String>());
		}
	}

}
