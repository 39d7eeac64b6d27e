package com.cytavo.official;

import com.cytavo.official.eventbus.RequestLocationEvent;

import java.util.TimerTask;

import de.greenrobot.event.EventBus;

/**
 * Runs on the polling timer's thread; the location request itself is made on the main thread by
 * the application's RequestLocationEvent handler.
 */
class LocationRequestTask extends TimerTask {
	final CytavoApp app;

	LocationRequestTask(CytavoApp app) {
		this.app = app;
	}

	@Override
	public void run() {
		EventBus.getDefault().post(new RequestLocationEvent());
	}
}
