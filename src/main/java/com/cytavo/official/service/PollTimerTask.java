/*
 * Watchdog task: starts a poll only when 90 seconds or more have passed since the last one began,
 * restarting a stalled chain.
 */
package com.cytavo.official.service;

import java.util.TimerTask;

class PollTimerTask extends TimerTask {
	final IMService service;
	PollTimerTask(IMService service) {
		this.service = service;
	}
	@Override
	public void run() {
		if (System.currentTimeMillis() - service.lastPollTime >= 90000) {
			service.poll();
		}
	}
}
