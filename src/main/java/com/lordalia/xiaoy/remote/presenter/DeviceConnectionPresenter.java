/*
 * Manages one socket connection to a device on a fixed port. connect builds a GameSocketClient,
 * attaches SocketConnectionListener and SocketMessageHandler, and opens it on a new thread through
 * SocketReaderRunnable. When the socket connects, the listener records connectedIp and starts a
 * heartbeat that ticks every three seconds. The package-visible fields socketClient, view,
 * connectedIp and subscription are shared with those helper classes. disconnect and
 * disconnectAndNotify close the socket, stop the heartbeat and clear the state, and
 * disconnectAndNotify also tells the view.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.data.utils.DebugLog;
import com.lordalia.xiaoy.remote.gamesocket.GameSocket;
import com.lordalia.xiaoy.remote.gamesocket.GameSocketClient;
import com.lordalia.xiaoy.remote.gamesocket.GameSocketConfig;
import com.lordalia.xiaoy.remote.model.CangYiUser;
import com.lordalia.xiaoy.remote.model.Device;
import com.lordalia.xiaoy.remote.model.MtUser;
import com.lordalia.xiaoy.remote.utils.AccountPreferences;
import com.lordalia.xiaoy.remote.view.ConnectionView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class DeviceConnectionPresenter {

	private int port;
	/**
	 * Connect timeout handed to the socket config, in milliseconds.
	 */
	private int connectTimeoutMs = 3000;

	GameSocket socketClient;
	ConnectionView view;
	String connectedIp;
	Subscription subscription;


	public DeviceConnectionPresenter(int port) {
		this.port = port;
	}

	public void disconnectAndNotify(Device device) {
		DebugLog.error("断开连接");
		if (socketClient != null && socketClient.isConnected()) {
			socketClient.close();
		}
		if (subscription != null) {
			subscription.unsubscribe();
		}
		socketClient = null;
		connectedIp = null;

		view.onDeviceDisconnect(device);
	}

	public void connect(Device device) {
		String ip = device.host.ipAddress;
		// A new client is built only when the ip is non-empty, differs from connectedIp and no
		// current client is connected. Otherwise the call does nothing.
		if (!TextUtils.isEmpty(ip)
				&& !ip.equals(connectedIp)
				&& (socketClient == null || !socketClient.isConnected())) {
			if (socketClient != null && socketClient.isConnected()) {
				socketClient.close();
			}
			socketClient = new GameSocketClient(GameSocketConfig.builder()
					.withHost(ip)
					.withPort(port)
					.withTimeout(connectTimeoutMs)
					.build());
			socketClient.setListener(new SocketConnectionListener(this, ip, device));
			socketClient.setMessageListener(new SocketMessageHandler(this));
			// The listeners are attached before this thread starts, so connection results reach
			// them. The connect call runs off the caller's thread.
			new Thread(new SocketReaderRunnable(this)).start();
			DebugLog.error("开始连接");
		}
	}

	public void setView(ConnectionView view) {
		this.view = view;
	}

	/**
	 * Called from SocketConnectionListener.onConnected. The subscription is kept so that
	 * disconnect and socket errors can stop the three-second ticks that HeartbeatFunc maps.
	 */
	final void startHeartbeat() {
		subscription = heartbeatInterval()
				.flatMap(new HeartbeatFunc(this))
				.subscribe(new HeartbeatSubscriber(this));
	}

	private Observable<Long> heartbeatInterval() {
		return Observable.interval(3, TimeUnit.SECONDS);
	}

	public void disconnect() {
		if (socketClient!= null && socketClient.isConnected()) {
			socketClient.close();
		}
		if (subscription != null) {
			subscription.unsubscribe();
		}
		socketClient = null;
		connectedIp = null;
	}

	/**
	 * Sets the user as current, asks the view to connect RongIM, then persists the user as JSON in
	 * account preferences. The view must be set.
	 */
	void saveMtUser(MtUser user) {
		DebugLog.error("设置MT2用户");
		Yremote2Application.setCurrentUser(user);
		view.connectRongIM();
		AccountPreferences.saveAccount(view.getHostContext(), new Gson().toJson(user));
	}

	void saveCangYiUser(CangYiUser user) {
		DebugLog.error("设置苍翼用户");
		Yremote2Application.setCurrentUser(user);
		view.connectRongIM();
		AccountPreferences.saveAccount(view.getHostContext(), new Gson().toJson(user));
	}
}
