/*
 * A hand-run driver for the statistics calls. main builds a StatisticSpy whose every fetch method
 * returns fixed test values, then sends one app start, four clicks, a double click and two page
 * starts through the agents in that order.
 */
package com.valrevo.statistic;

import com.valrevo.statistic.Util.UploadUtils;
import com.valrevo.statistic.bean.DeviceInfo;
import com.valrevo.statistic.bean.InstallAppInfo;
import com.valrevo.statistic.interfacer.StatisticSpy;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaoyStatisticClientTest {
	public static void main(String[] args) {
		startApp();
	}
	private static void startApp() {
		// Because every method returns constants, all records in this run carry the same identity,
		// and fetchLogFile returns one fixed local path.
		StatisticSpy s=new StatisticSpy() {
			
			@Override
			public String fetchUuid() {
				return "test-sdk-uuid";
			}
			
			@Override
			public List<InstallAppInfo> fetchUserInstallApps() {
				// The two entries differ only in app name; package name, size and versions are
				// identical.
				List<InstallAppInfo> list=new ArrayList<InstallAppInfo>();
				InstallAppInfo i=new InstallAppInfo();
				i.setApp_name("qq");
				i.setDate(new Date());
				i.setFile_size(1024l);
				i.setInstalled_date(new Date().getTime());
				i.setPackageName("com.tencent.www");
				i.setVersion_code("1.0.1");
				i.setVersion_name("lts");
				list.add(i);
				InstallAppInfo ii=new InstallAppInfo();
				ii.setApp_name("wechat");
				ii.setDate(new Date());
				ii.setFile_size(1024l);
				ii.setInstalled_date(new Date().getTime());
				ii.setPackageName("com.tencent.www");
				ii.setVersion_code("1.0.1");
				ii.setVersion_name("lts");
				list.add(ii);
				return list;
			}
			
			@Override
			public String fetchUserId() {
				return "7a6cf5fd13d84d40b2d409161243a9e4";
			}
			
			@Override
			public String fetchMac() {
				return "test:statistic:mac";
			}
			
			@Override
			public boolean isWifi() {
				return true;
			}

			@Override
			public File fetchLogFile() {
				return new File("/home/tester/Desktop/a.txt");
			}
			@Override
			public String fetchIMEI() {
				return "test-sdk-imei";
			}
			@Override
			public DeviceInfo fetchDeviceInfo() {
				DeviceInfo device=new DeviceInfo();
				device.setCpu_info("arm");
				return device;
			}
			@Override
			public String fetchAppVersion() {
				return "1.0";
			}
			@Override
			public String fetchAppPackageName() {
				return "com.valrevo.www";
			}
			@Override
			public String fetchAppId() {
				return "APP001";
			}
			@Override
			public String fetchAppChannel() {
				return "guan";
			}
		};
		// One empty map is shared by the first six calls. Each call serializes at once, so reusing
		// it carries nothing from one line to the next.
		Map<String, String> map = new HashMap<String, String>();

		XiaoyEventAgent.onAppStart(s, map);
		XiaoyEventAgent.onClick(s, "esc", map);
		XiaoyEventAgent.onClick(s, "submit", map);
		XiaoyEventAgent.onClick(s, "upload", map);
		XiaoyEventAgent.onClick(s, "changeImg", map);
		XiaoyEventAgent.onDoubleClick(s, "esc button", map);
		// A fresh map with one entry is used for the page calls, so the earlier event lines keep
		// an empty map.
		map = new HashMap<String, String>();
		map.put("articleId", "11111111111111111");
		XiaoyPageAgent.onPageStart(s, "homepage", map);

		// The same map is passed with a different page id, so both page lines carry the articleId
		// entry.
		XiaoyPageAgent.onPageStart(s, "lottery-page", map);
	}
	

	/**
	 * Sends a literal string straight through UploadUtils.uploadLog, the path onError uses for
	 * REPORT_NOW, without writing any log line.
	 */
	public static void uploadTest() {
		
		File f=new File("/home/tester/Desktop/a.txt");
		UploadUtils.uploadLog("kkkkkkk");
		
	}


}
