/*
 * Routes text messages from the device socket. JSON containing login_terminal is parsed as a
 * CangYiUser and JSON containing userID as an MtUser, and each is saved through the owning
 * presenter. The check order matters: a message with both keys is treated as a CangYiUser. Logout
 * and unmatched messages are only logged.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.google.gson.Gson;
import com.lordalia.xiaoy.remote.data.utils.DebugLog;
import com.lordalia.xiaoy.remote.gamesocket.MessageListener;
import com.lordalia.xiaoy.remote.model.CangYiUser;
import com.lordalia.xiaoy.remote.model.MtUser;

class SocketMessageHandler implements MessageListener {
	final DeviceConnectionPresenter owner;

	SocketMessageHandler(DeviceConnectionPresenter owner) {
		this.owner = owner;
	}

	@Override
	public void onMessage(String msg) {
		DebugLog.error("message-->" + msg);
		if (msg.contains("{") && msg.contains("login_terminal")) {
			DebugLog.error("connected 2 cangyi");
			CangYiUser cangYiUser = new Gson().fromJson(msg, CangYiUser.class);
			owner.saveCangYiUser(cangYiUser);
		} else if (msg.contains("{") && msg.contains("userID")) {
			DebugLog.error("connected 2 mt");
			MtUser mtUser = new Gson().fromJson(msg, MtUser.class);
			owner.saveMtUser(mtUser);
		} else if (msg.contains("logout")){
			DebugLog.error("logout");
		} else {
			DebugLog.error("not match case");
		}
	}
}
