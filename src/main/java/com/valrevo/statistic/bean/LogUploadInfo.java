package com.valrevo.statistic.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 上报记录上传时间日志: when the log was last uploaded and how large it was.
 */
public class LogUploadInfo implements Serializable {

	private static final long serialVersionUID = 8027317461550383120L;
	// 上传时间
	private Date uploadDate;
	// 上传的日志大小
	private long fileSize;

	public Date getUploadDate() {
		return uploadDate;
	}

	public void setUploadDate(Date uploadDate) {
		this.uploadDate = uploadDate;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}
}
