/*
 * Holds one notice: a name, body text, two picture links, and a start and end time. Only getters
 * are declared, so its six private fields stay null unless something outside these methods fills
 * them.
 */
package com.lordalia.xiaoy.remote.domain.entity.placard;

import java.io.Serializable;

/**
 * One notice. Times are kept as received, as text.
 */
public class Placards implements Serializable {
	private String name;
	private String content;
	private String picUrl;
	private String contentPicUrl;
	private String startTime;
	private String endTime;

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getContentPicUrl() {
		return contentPicUrl;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}
}
