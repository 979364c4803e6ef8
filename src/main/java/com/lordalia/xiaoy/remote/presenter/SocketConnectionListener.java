/*
 * Receives connection events for one socket opened by DeviceConnectionPresenter.connect and
 * remembers the ip and device it was made for. On connect it saves the ip, sends the voice switch
 * state and a line naming the phone model, marks the owner connected, notifies the view and starts
 * the heartbeat. Errors and failed connects clear connectedIp, tell the view the connection broke
 * and stop the heartbeat.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.os.Build;

import com.google.gson.Gson;
import com.lordalia.xiaoy.remote.data.utils.DebugLog;
import com.lordalia.xiaoy.remote.gamesocket.GameSocket;
import com.lordalia.xiaoy.remote.gamesocket.GameSocketListener;
import com.lordalia.xiaoy.remote.model.Device;
import com.lordalia.xiaoy.remote.model.Switch;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;

class SocketConnectionListener implements GameSocketListener {
	final DeviceConnectionPresenter owner;
	final String ip;
	final Device device;

	SocketConnectionListener(DeviceConnectionPresenter owner, String ip, Device device) {
		this.owner = owner;
		this.ip = ip;
		this.device = device;
	}

	@Override
	public void onConnected(GameSocket gameSocket) {
		DebugLog.error("已连接到IP-->" +ip);
		if (owner.view != null) {
			PreferenceUtil.getInstance(owner.view.getHostContext()).put("last_connection_ip", ip);
			Switch openSwitch = new Switch();
			openSwitch.switchStatus = PreferenceUtil.isVoiceEnabled(owner.view.getHostContext());
			// Messages are terminated with a newline, like the connect line sent next.
			gameSocket.send(new Gson().toJson(openSwitch) + "\n");
		}
		gameSocket.send(String.format("connect:%s\n", Build.MODEL));
		// connectedIp is set only after the greeting lines are sent. connect compares against it
		// to skip a repeated connect to the same ip.
		owner.connectedIp = ip;
		if (owner.view != null) {
			owner.view.onConnectionSuccess(gameSocket);
			owner.view.onDeviceConnect(device);
		}
		owner.startHeartbeat();
	}

	@Override
	public void onStateChanged(int i) {
	}

	@Override
	public void onError(Exception e) {
		DebugLog.error("connectionClosedOnError");
		owner.connectedIp = null;
		// This path requires owner.view to be set, unlike onConnected.
		owner.view.onConnectionBroken();
		if (owner.subscription != null)
			owner.subscription.unsubscribe();
		e.printStackTrace();
	}

	@Override
	public void onConnectFailed(Exception e) {
		DebugLog.error("connectionError");
		owner.connectedIp = null;
		owner.view.onConnectionBroken();
		if (owner.subscription != null)
			owner.subscription.unsubscribe();
		e.printStackTrace();
	}
}
