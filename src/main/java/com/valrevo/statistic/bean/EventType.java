/*
 * Lists the kinds of event that can be reported, each with a Chinese display label.
 */
package com.valrevo.statistic.bean;

import java.io.Serializable;

public enum EventType implements Serializable {
	//程序开启 点击 双击 滑动 长按  网络请求   切换前台   推送消息   崩溃      初始化   卸载    用户自定义 退出 错误
	APP_START("程序开启"), CLICK("点击"), DOUBLE_CLICK("双击"), MOTION("滑动"), PRESS("长按"), NETWORK("网络请求"), ACTIVE(
			"切换前台"), MESSAGE("推送消息"), CRASH("崩溃"), INIT("初始化"), UNINSTALL("卸载"), USER_DEFINE("用户自定义"),

	EXIT("退出"), ERROR("错误"), RESUME("得到焦点"), PAUSE("失去焦点"),

	PAGE_START("页面载入"), PAGE_END("页面退出"), PAGE_RESUME("页面显示"), PAGE_PAUSE("页面隐藏"),

	TIME_SYNC("时间同步"),

	PAGE_STOP("切到后台"), PAGE_RESTART("切到前台");
	private static final long serialVersionUID = 1L;
	private String name;

	private EventType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Each constant is a single shared instance, so a label changed here is seen by every user of
	 * that constant.
	 */
	public void setName(String name) {
		this.name = name;
	}

}
