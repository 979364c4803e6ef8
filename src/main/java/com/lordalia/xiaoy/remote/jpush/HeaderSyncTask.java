package com.lordalia.xiaoy.remote.jpush;

import android.content.Context;
import android.text.TextUtils;

import com.lordalia.paylib.net.ApiContext;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs on the executor and sets the receiver's shared network params.
 */
class HeaderSyncTask implements Runnable{

	final JPushReceiver receiver;
	final Context context;

	HeaderSyncTask(JPushReceiver receiver,Context context){
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public void run() {

		String ua = (String) PreferenceUtil.getInstance(context).get("User-Agent", "");
		String head = (String)PreferenceUtil.getInstance(context).get("HEAD", "");
		// Stored values are used only when both are present. Otherwise the full set comes from
		// ApiContext, so a partial pair is never applied.
		if (!TextUtils.isEmpty(ua) && !TextUtils.isEmpty(head)){
			Map<String,String> param = new HashMap<>();
			param.put("User-Agent",ua);
			param.put("HEAD",head);
			receiver.netManager.setParams(param);
		} else {
			receiver.netManager.setParams(ApiContext.getInstance(context).getHeaders());
		}
	}
}
