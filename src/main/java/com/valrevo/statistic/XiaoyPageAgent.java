/*
 * Static entry points for page lifecycle records. When Constants.LOG_SWITCH is true, each method
 * first calls LogOPUtils.logLengthCheck on the spy. It then builds a PageInfo with the page id,
 * the caller's map and a PAGE_ EventType, wraps it with the spy's IDInfo in a GeneralInfo of type
 * APP_PAGE, and writes it as one JSON line using XiaoyEventAgent.gson. onPageEnd, onPagePause,
 * onStop and onRestart also store the caller's stay_time; onPageStart and onPageResume do not. Any
 * exception is printed and swallowed, and spy is returned for chaining.
 */
package com.valrevo.statistic;

import com.valrevo.statistic.Util.Constants;
import com.valrevo.statistic.Util.LogOPUtils;
import com.valrevo.statistic.bean.EventType;
import com.valrevo.statistic.bean.GeneralInfo;
import com.valrevo.statistic.bean.GeneralInfo.InfoType;
import com.valrevo.statistic.bean.IDInfo;
import com.valrevo.statistic.bean.PageInfo;
import com.valrevo.statistic.interfacer.StatisticSpy;

import java.util.Map;

/**
 * 该类为客户端统计页面的总入口与主要实现
 * 
 */
public class XiaoyPageAgent {

	/* 以下为APP页面入口 */
	/**
	 * 启动某一页面
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param page_id
	 *            页面名称
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onPageStart(StatisticSpy spy, String page_id,
			Map<String, String> map) {
		try {
			if (Constants.LOG_SWITCH) {
				// Runs before the record is built, so its effect on the log happens ahead of this
				// page's line. If it throws, the line is skipped.
				LogOPUtils.logLengthCheck(spy);
				PageInfo pageInfo = new PageInfo();
				pageInfo.setMap(map);
				pageInfo.setPageId(page_id);
				pageInfo.setEventType(EventType.PAGE_START);

				GeneralInfo generalInfo = new GeneralInfo();
				// Identity is recomputed for every page call; a throw from InitIDInfo drops the
				// record through the catch.
				generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
				generalInfo.setPage(pageInfo);
				generalInfo.setType(InfoType.APP_PAGE);

				// Borrows XiaoyEventAgent's serializer, so page lines and event lines share one
				// date format and the same treatment of null fields.
				LogOPUtils.writeLineToFile(spy, XiaoyEventAgent.gson.toJson(generalInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}

	/**
	 * 结束某一页面
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param page_id
	 *            页面名称
	 * @param stay_time
	 *            停留时间
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onPageEnd(StatisticSpy spy, String page_id,
			long stay_time, Map<String, String> map) {
		try {
			if (Constants.LOG_SWITCH) {
				LogOPUtils.logLengthCheck(spy);
				PageInfo pageInfo = new PageInfo();
				pageInfo.setMap(map);
				pageInfo.setPageId(page_id);
				// stay_time is stored as passed, in whatever unit the caller measures. There is no
				// range check, so zero or negative values are written unchanged.
				pageInfo.setStayTime(stay_time);
				pageInfo.setEventType(EventType.PAGE_END);

				GeneralInfo generalInfo = new GeneralInfo();
				generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
				generalInfo.setPage(pageInfo);
				generalInfo.setType(InfoType.APP_PAGE);

				LogOPUtils.writeLineToFile(spy, XiaoyEventAgent.gson.toJson(generalInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}

	/**
	 * 恢复某一页面
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param page_id
	 *            页面名称
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onPageResume(StatisticSpy spy,
			String page_id, Map<String, String> map) {
		try {
			if (Constants.LOG_SWITCH) {
				LogOPUtils.logLengthCheck(spy);
				// Resume takes no stay_time, so that field is never set on this record.
				PageInfo pageInfo = new PageInfo();
				pageInfo.setMap(map);
				pageInfo.setPageId(page_id);
				pageInfo.setEventType(EventType.PAGE_RESUME);

				GeneralInfo generalInfo = new GeneralInfo();
				generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
				generalInfo.setPage(pageInfo);
				generalInfo.setType(InfoType.APP_PAGE);

				LogOPUtils.writeLineToFile(spy, XiaoyEventAgent.gson.toJson(generalInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}

	/**
	 * 暂停某一页面
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param page_id
	 *            页面名称
	 * @param stay_time
	 *            停留时间
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onPagePause(StatisticSpy spy,
			String page_id, long stay_time, Map<String, String> map) {
		try {
			if (Constants.LOG_SWITCH) {
				LogOPUtils.logLengthCheck(spy);
				PageInfo pageInfo = new PageInfo();
				pageInfo.setMap(map);
				pageInfo.setPageId(page_id);
				pageInfo.setStayTime(stay_time);
				// This follows the same steps as onPageEnd; only the PAGE_PAUSE type differs.
				pageInfo.setEventType(EventType.PAGE_PAUSE);

				GeneralInfo generalInfo = new GeneralInfo();
				generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
				generalInfo.setPage(pageInfo);
				generalInfo.setType(InfoType.APP_PAGE);

				LogOPUtils.writeLineToFile(spy, XiaoyEventAgent.gson.toJson(generalInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}

	/**
	 * 停止某一页面
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param page_id
	 *            页面名称
	 * @param stay_time
	 *            停留时间
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onStop(StatisticSpy spy, String page_id,
			long stay_time, Map<String, String> map) {
		try {
			if (Constants.LOG_SWITCH) {
				LogOPUtils.logLengthCheck(spy);
				PageInfo pageInfo = new PageInfo();
				pageInfo.setMap(map);
				pageInfo.setPageId(page_id);
				pageInfo.setStayTime(stay_time);
				// A stop record keeps its stay_time next to PAGE_STOP.
				pageInfo.setEventType(EventType.PAGE_STOP);

				GeneralInfo generalInfo = new GeneralInfo();
				generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
				generalInfo.setPage(pageInfo);
				generalInfo.setType(InfoType.APP_PAGE);

				LogOPUtils.writeLineToFile(spy, XiaoyEventAgent.gson.toJson(generalInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}

	/**
	 * 重新开启某一页面
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param page_id
	 *            页面名称
	 * @param stay_time
	 *            停留时间
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onRestart(StatisticSpy spy,
			String page_id, long stay_time, Map<String, String> map) {
		try {
			if (Constants.LOG_SWITCH) {
				LogOPUtils.logLengthCheck(spy);
				PageInfo pageInfo = new PageInfo();
				pageInfo.setMap(map);
				pageInfo.setPageId(page_id);
				pageInfo.setStayTime(stay_time);
				// A restart still takes a stay_time, which is recorded alongside PAGE_RESTART.
				pageInfo.setEventType(EventType.PAGE_RESTART);

				GeneralInfo generalInfo = new GeneralInfo();
				generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
				generalInfo.setPage(pageInfo);
				generalInfo.setType(InfoType.APP_PAGE);

				LogOPUtils.writeLineToFile(spy, XiaoyEventAgent.gson.toJson(generalInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}
}
