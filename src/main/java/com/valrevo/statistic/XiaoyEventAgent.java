/*
 * Static entry points that turn each app event into one JSON line. Every method builds an
 * EventInfo (or, for errors, a XiaoyStatisticError) holding the caller's key and map, wraps it in
 * a GeneralInfo with the IDInfo derived from the StatisticSpy, serializes it with the shared gson
 * field and passes the text to LogOPUtils.writeLineToFile. All methods except onAppStart do
 * nothing unless Constants.LOG_SWITCH is true. onError with ErrorLevel.REPORT_NOW sends the JSON
 * through UploadUtils.uploadLog instead of the file. Every method catches any Exception, prints
 * its stack trace and returns the same spy, so callers can chain calls and never see a failure.
 */
package com.valrevo.statistic;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valrevo.statistic.Util.Constants;
import com.valrevo.statistic.Util.DebugUtils;
import com.valrevo.statistic.Util.LogOPUtils;
import com.valrevo.statistic.Util.UploadUtils;
import com.valrevo.statistic.bean.EventInfo;
import com.valrevo.statistic.bean.EventType;
import com.valrevo.statistic.bean.GeneralInfo;
import com.valrevo.statistic.bean.GeneralInfo.InfoType;
import com.valrevo.statistic.bean.IDInfo;
import com.valrevo.statistic.bean.XiaoyStatisticError;
import com.valrevo.statistic.bean.XiaoyStatisticError.ErrorLevel;
import com.valrevo.statistic.interfacer.StatisticSpy;

import java.util.Map;

/**
 * 该类为客户端统计功能的总入口与主要实现
 * 
 */
public class XiaoyEventAgent {
	/**
	 * Shared serializer, also used by XiaoyPageAgent, so every line in the log uses the same
	 * rules. java.util.Date fields are written with this pattern (year-month-day, then 24-hour
	 * hour:minute:second) rather than Gson's default form. serializeNulls is not set, so null
	 * fields are left out of the JSON.
	 */
	public static Gson gson = new GsonBuilder()
			.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
	public static boolean isDebug = false;

	/* 以下为APP消息事件入口 */

	/**
	 * 应用刚开启
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onAppStart(StatisticSpy spy,
			Map<String, String> map) {
		// This is the only entry point that ignores Constants.LOG_SWITCH. When nothing throws, it
		// writes two lines in order: first the GeneralInfo built by InitGeneralInfo, then the
		// APP_START event record.
		try {
			DebugUtils.sendLogToServer("-----------onAppStart-----start-----");
			// Runs before either line is written; if it throws, nothing is written and control
			// goes straight to the catch below.
			LogOPUtils.logInitCheck(spy);
			GeneralInfo info = GeneralInfo.InitGeneralInfo(spy);
			// The general-info record goes in as its own line, ahead of the event line, rather
			// than nested inside it.
			LogOPUtils.writeLineToFile(spy, gson.toJson(info));

			// No key is set on this event, so it is identified only by its type and the caller's
			// map.
			EventInfo eventInfo = new EventInfo();
			eventInfo.setEventType(EventType.APP_START);
			eventInfo.setMap(map);

			GeneralInfo generalInfo = new GeneralInfo();
			generalInfo.setEventInfo(eventInfo);
			// IDInfo is computed afresh from the spy on every call rather than cached.
			generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
			generalInfo.setType(InfoType.APP_EVENT);
			// toJson produces a finished string here, so later changes by the caller to map do not
			// alter the line already handed over.
			LogOPUtils.writeLineToFile(spy, gson.toJson(generalInfo));
			DebugUtils.sendLogToServer("-----------onAppStart-------end---");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returned even after a caught failure, so a call chain on the result keeps working.
		return spy;
	}

	/**
	 * 某一事件被单击
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param event_key
	 *            事件名称
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onClick(StatisticSpy spy, String event_key,
			Map<String, String> map) {
		try {
			// When the switch is false, nothing is built or written and spy is returned untouched.
			if (Constants.LOG_SWITCH) {
				
				EventInfo eventInfo = new EventInfo();
				// event_key is stored as given; this method does not check for null, empty or
				// repeated keys.
				eventInfo.setKey(event_key);
				eventInfo.setEventType(EventType.CLICK);
				eventInfo.setMap(map);

				GeneralInfo generalInfo = new GeneralInfo();
				generalInfo.setEventInfo(eventInfo);
				// If InitIDInfo throws, the outer catch drops this click entirely. onError instead
				// falls back to an empty IDInfo.
				generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
				generalInfo.setType(InfoType.APP_EVENT);
				LogOPUtils.writeLineToFile(spy, gson.toJson(generalInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}

	/**
	 * 某一事件被双击
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param event_key
	 *            事件名称
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onDoubleClick(StatisticSpy spy,
			String event_key, Map<String, String> map) {
		try {
			if (Constants.LOG_SWITCH) {
				
				EventInfo eventInfo = new EventInfo();
				eventInfo.setKey(event_key);
				// This follows the same steps as onClick, and only the type differs. Both methods
				// can be called with the same key, and their records are then told apart only by
				// eventType.
				eventInfo.setEventType(EventType.DOUBLE_CLICK);
				eventInfo.setMap(map);

				GeneralInfo generalInfo = new GeneralInfo();
				generalInfo.setEventInfo(eventInfo);
				generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
				generalInfo.setType(InfoType.APP_EVENT);

				LogOPUtils.writeLineToFile(spy, gson.toJson(generalInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}

	/**
	 * 有某一动态发生
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param event_key
	 *            事件名称
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onMotion(StatisticSpy spy, String event_key,
			Map<String, String> map) {
		try {
			if (Constants.LOG_SWITCH) {
				EventInfo eventInfo = new EventInfo();
				eventInfo.setKey(event_key);
				// Every APP_EVENT line has the same shape; across these methods only eventType,
				// key and map vary.
				eventInfo.setEventType(EventType.MOTION);
				eventInfo.setMap(map);

				GeneralInfo generalInfo = new GeneralInfo();
				generalInfo.setEventInfo(eventInfo);
				generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
				generalInfo.setType(InfoType.APP_EVENT);

				LogOPUtils.writeLineToFile(spy, gson.toJson(generalInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}

	/**
	 * 某一事件被长按
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param event_key
	 *            事件名称
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onPress(StatisticSpy spy, String event_key,
			Map<String, String> map) {
		try {
			if (Constants.LOG_SWITCH) {
				EventInfo eventInfo = new EventInfo();
				eventInfo.setKey(event_key);
				// A long press is recorded with PRESS; the duration of the press is not part of
				// the record.
				eventInfo.setEventType(EventType.PRESS);
				eventInfo.setMap(map);

				GeneralInfo generalInfo = new GeneralInfo();
				generalInfo.setEventInfo(eventInfo);
				generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
				generalInfo.setType(InfoType.APP_EVENT);
				LogOPUtils.writeLineToFile(spy, gson.toJson(generalInfo));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}

	/**
	 * 网络状态发生改变
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param event_key
	 *            事件名称
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onNetwork(StatisticSpy spy,
			String event_key, Map<String, String> map) {
		try {
			if (Constants.LOG_SWITCH) {
				EventInfo eventInfo = new EventInfo();
				eventInfo.setKey(event_key);
				// No network state is read from spy here, not even isWifi, so the change itself
				// must be described in event_key or map.
				eventInfo.setEventType(EventType.NETWORK);
				eventInfo.setMap(map);

				GeneralInfo generalInfo = new GeneralInfo();
				generalInfo.setEventInfo(eventInfo);
				generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
				generalInfo.setType(InfoType.APP_EVENT);

				LogOPUtils.writeLineToFile(spy, gson.toJson(generalInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}

	/**
	 * 有某一应用被激活
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param event_key
	 *            事件名称
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onActive(StatisticSpy spy, String event_key,
			Map<String, String> map) {
		try {
			if (Constants.LOG_SWITCH) {
				EventInfo eventInfo = new EventInfo();
				eventInfo.setKey(event_key);
				// The ACTIVE type is recorded with the caller's key.
				eventInfo.setEventType(EventType.ACTIVE);
				eventInfo.setMap(map);

				GeneralInfo generalInfo = new GeneralInfo();
				generalInfo.setEventInfo(eventInfo);
				generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
				generalInfo.setType(InfoType.APP_EVENT);

				LogOPUtils.writeLineToFile(spy, gson.toJson(generalInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}

	/**
	 * 消息被唤醒
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param event_key
	 *            事件名称
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onMessage(StatisticSpy spy, String event_key,
			Map<String, String> map) {
		try {
			if (Constants.LOG_SWITCH) {
				EventInfo eventInfo = new EventInfo();
				eventInfo.setKey(event_key);
				// The MESSAGE type is recorded with the caller's key.
				eventInfo.setEventType(EventType.MESSAGE);
				eventInfo.setMap(map);

				GeneralInfo generalInfo = new GeneralInfo();
				generalInfo.setEventInfo(eventInfo);
				generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
				generalInfo.setType(InfoType.APP_EVENT);

				LogOPUtils.writeLineToFile(spy, gson.toJson(generalInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}

	/**
	 * 应用发生崩溃
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param event_key
	 *            事件名称
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onCrash(StatisticSpy spy, String event_key,
			Map<String, String> map) {
		try {
			if (Constants.LOG_SWITCH) {
				EventInfo eventInfo = new EventInfo();
				eventInfo.setKey(event_key);
				// A crash goes through the ordinary APP_EVENT file path, not onError's APP_ERROR
				// path, so it is never uploaded immediately.
				eventInfo.setEventType(EventType.CRASH);
				eventInfo.setMap(map);

				GeneralInfo generalInfo = new GeneralInfo();
				generalInfo.setEventInfo(eventInfo);
				generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
				generalInfo.setType(InfoType.APP_EVENT);

				LogOPUtils.writeLineToFile(spy, gson.toJson(generalInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}

	/**
	 * 初始化
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param event_key
	 *            事件名称
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onInit(StatisticSpy spy, String event_key,
			Map<String, String> map) {
		try{
			if (Constants.LOG_SWITCH) {
				EventInfo eventInfo = new EventInfo();
				eventInfo.setKey(event_key);
				// This INIT record is a single event line. Unlike onAppStart, it runs no
				// logInitCheck and writes no GeneralInfo line.
				eventInfo.setEventType(EventType.INIT);
				eventInfo.setMap(map);
	
				GeneralInfo generalInfo = new GeneralInfo();
				generalInfo.setEventInfo(eventInfo);
				generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
				generalInfo.setType(InfoType.APP_EVENT);
	
				LogOPUtils.writeLineToFile(spy, gson.toJson(generalInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}

	/**
	 * 卸载应用
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param event_key
	 *            事件名称
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onUninstall(StatisticSpy spy,
			String event_key, Map<String, String> map) {
		try{
			if (Constants.LOG_SWITCH) {
				EventInfo eventInfo = new EventInfo();
				eventInfo.setKey(event_key);
				// Recorded like every other event, into the log named by spy.
				eventInfo.setEventType(EventType.UNINSTALL);
				eventInfo.setMap(map);
	
				GeneralInfo generalInfo = new GeneralInfo();
				generalInfo.setEventInfo(eventInfo);
				generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
				generalInfo.setType(InfoType.APP_EVENT);
	
				LogOPUtils.writeLineToFile(spy, gson.toJson(generalInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}

	/**
	 * 用户自定义事件
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param event_key
	 *            事件名称
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onUserDefineEvent(StatisticSpy spy,
			String event_key, Map<String, String> map) {
		try{
			if (Constants.LOG_SWITCH) {
				EventInfo eventInfo = new EventInfo();
				eventInfo.setKey(event_key);
				// USER_DEFINE leaves the meaning of event_key and map entirely to the caller.
				eventInfo.setEventType(EventType.USER_DEFINE);
				eventInfo.setMap(map);
	
				GeneralInfo generalInfo = new GeneralInfo();
				generalInfo.setEventInfo(eventInfo);
				generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
				generalInfo.setType(InfoType.APP_EVENT);
				LogOPUtils.writeLineToFile(spy, gson.toJson(generalInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}

	/**
	 * 退出统计器
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param event_key
	 *            事件名称
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onExit(StatisticSpy spy, String event_key,
			Map<String, String> map) {
		try{
			if (Constants.LOG_SWITCH) {
				EventInfo eventInfo = new EventInfo();
				eventInfo.setKey(event_key);
				// EXIT is written as one more line. Nothing here closes the log, so later calls
				// still write records.
				eventInfo.setEventType(EventType.EXIT);
				eventInfo.setMap(map);
	
				GeneralInfo generalInfo = new GeneralInfo();
				generalInfo.setEventInfo(eventInfo);
				generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
				generalInfo.setType(InfoType.APP_EVENT);
	
				LogOPUtils.writeLineToFile(spy, gson.toJson(generalInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}

	/**
	 * 异常事件
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param errorInfo
	 *            异常信息
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onError(StatisticSpy spy, String errorInfo,
			Map<String, String> map) {
		// Defaults the level to ErrorLevel.LOG, which is not REPORT_NOW, so the record takes the
		// file-writing branch below.
		return onError(spy, errorInfo, ErrorLevel.LOG, map);
	}

	/**
	 * 异常事件
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param errorInfo
	 *            异常信息
	 * @param errorLevel
	 *            错误等级
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onError(StatisticSpy spy, String errorInfo,
			ErrorLevel errorLevel, Map<String, String> map) {
		try {
			if (Constants.LOG_SWITCH) {
				// Starts from an empty IDInfo, and the inner catch keeps a failing InitIDInfo from
				// discarding the error report.
				IDInfo idInfo = new IDInfo();
				try {
					idInfo = IDInfo.InitIDInfo(spy);
				} catch (Exception e) {
					e.printStackTrace();
				}
	
				GeneralInfo generalInfo = new GeneralInfo();
				// An APP_ERROR record carries an error object and no EventInfo.
				generalInfo.setType(InfoType.APP_ERROR);
				generalInfo.setIdInfo(idInfo);
	
				XiaoyStatisticError e = new XiaoyStatisticError();
				e.setErrorLevel(errorLevel);
				e.setErrorInfo(errorInfo);
				e.setMap(map);
	
				generalInfo.setError(e);

				// equals is called on errorLevel, so a null level throws here and the outer catch
				// drops the record. REPORT_NOW sends the JSON through UploadUtils.uploadLog
				// without the spy; every other level is written to the file like an event.
				if (errorLevel.equals(ErrorLevel.REPORT_NOW)) {
					UploadUtils.uploadLog(gson.toJson(generalInfo));
				} else {
					LogOPUtils.writeLineToFile(spy, gson.toJson(generalInfo));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}

	/**
	 * 某一元素被恢复
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param event_key
	 *            事件名称
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onElementResume(StatisticSpy spy,
			String event_key, Map<String, String> map) {
		try {
			if (Constants.LOG_SWITCH) {
				EventInfo eventInfo = new EventInfo();
				eventInfo.setKey(event_key);
				// RESUME and PAUSE here are element-level types. Page lifecycle goes through
				// XiaoyPageAgent, which uses PAGE_ types inside APP_PAGE records.
				eventInfo.setEventType(EventType.RESUME);
				eventInfo.setMap(map);

				GeneralInfo generalInfo = new GeneralInfo();
				generalInfo.setEventInfo(eventInfo);
				generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
				generalInfo.setType(InfoType.APP_EVENT);

				LogOPUtils.writeLineToFile(spy, gson.toJson(generalInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}

	/**
	 * 某一元素被暂停
	 * 
	 * @param spy
	 *            外部智能触发对象
	 * @param event_key
	 *            事件名称
	 * @param map
	 *            当期页面本身所拥有的数据
	 * 
	 * @return 返回StatisticSpy对象 以便延续调用链
	 */
	public static StatisticSpy onElementPause(StatisticSpy spy,
			String event_key, Map<String, String> map) {
		try {
			if (Constants.LOG_SWITCH) {
				EventInfo eventInfo = new EventInfo();
				eventInfo.setKey(event_key);
				// Element pause records carry no duration, unlike XiaoyPageAgent.onPagePause,
				// which also stores stay_time.
				eventInfo.setEventType(EventType.PAUSE);
				eventInfo.setMap(map);

				GeneralInfo generalInfo = new GeneralInfo();
				generalInfo.setEventInfo(eventInfo);
				generalInfo.setIdInfo(IDInfo.InitIDInfo(spy));
				generalInfo.setType(InfoType.APP_EVENT);

				LogOPUtils.writeLineToFile(spy, gson.toJson(generalInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spy;
	}

	/* 以上为APP消息事件入口 */
}
