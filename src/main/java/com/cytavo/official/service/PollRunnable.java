/*
 * Runnable posted by schedulePoll that starts the next poll on the handler's thread.
 */
package com.cytavo.official.service;

class PollRunnable implements Runnable {
	final IMService service;
	PollRunnable(IMService service) {
		this.service = service;
	}
	@Override
	public void run() {
		service.poll();
	}
}
