package com.valrevo.statistic.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 上报的页面信息: the page event, the page id, the stay time (page end, pause, stop, restart) and the caller's own data.
 */
public class PageInfo implements Serializable {

	private static final long serialVersionUID = 5167339018126480307L;
	// 页面事件类型
	private EventType eventType;
	// 页面名称
	private String pageId;
	// 停留时间
	private long stayTime;
	// 自定义的字典
	private Map<String, String> map;

	public EventType getEventType() {
		return eventType;
	}

	public void setEventType(EventType eventType) {
		this.eventType = eventType;
	}

	public String getPageId() {
		return pageId;
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	public long getStayTime() {
		return stayTime;
	}

	public void setStayTime(long stayTime) {
		this.stayTime = stayTime;
	}

	public Map<String, String> getMap() {
		return map;
	}

	public void setMap(Map<String, String> map) {
		this.map = map;
	}
}
