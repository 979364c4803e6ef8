/*
 * Comparator that orders AppInfo objects by descending size, used by AppManager for its size
 * ordering.
 */
package com.lordalia.xiaoy.remote.mgr;

import java.util.Comparator;

class AppSizeComparator implements Comparator {
	final com.lordalia.xiaoy.remote.mgr.AppManager appManager;
	
	AppSizeComparator(com.lordalia.xiaoy.remote.mgr.AppManager appManager) {
		super();
		this.appManager = appManager;
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		AppInfo app1 = (AppInfo) obj1;
		AppInfo app2 = (AppInfo) obj2;
		int r = compareBySize(app1, app2);
		return r;
	}

	/**
	 * Sizes 100 and 300 give 300 - 100 = 200, a positive result, so the larger app sorts first.
	 */
	public int compareBySize(AppInfo app1, AppInfo app2) {
		if (app2.getSize() == app1.getSize())
			return 0;
		return (int) (app2.getSize() - app1.getSize());
	}
}
