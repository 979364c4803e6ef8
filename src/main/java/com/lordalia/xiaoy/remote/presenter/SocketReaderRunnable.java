/*
 * Runs the owner's socket connect call on the thread it is started on, so that connecting does not
 * block the caller.
 */
package com.lordalia.xiaoy.remote.presenter;

class SocketReaderRunnable implements Runnable {
	final DeviceConnectionPresenter owner;

	SocketReaderRunnable(DeviceConnectionPresenter owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.socketClient.connect();
	}
}
