package com.valrevo.statistic.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 上报的事件: its type, the event key and the caller's own data.
 */
public class EventInfo implements Serializable {

	private static final long serialVersionUID = -3318457721940566241L;
	// 事件类型
	private EventType eventType;
	// 事件名称
	private String key;
	// 自定义的字典
	private Map<String, String> map;

	public EventType getEventType() {
		return eventType;
	}

	public void setEventType(EventType eventType) {
		this.eventType = eventType;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Map<String, String> getMap() {
		return map;
	}

	public void setMap(Map<String, String> map) {
		this.map = map;
	}
}
