/*
 * TimerTask that sends an empty message to the square fragment's handler each time it runs.
 */
package com.cytavo.official.fragments;

import java.util.TimerTask;

/**
 * 定时向handler发送消息
 */
class SquareRefreshTask extends TimerTask {
    final SquareFragment fragment;

	SquareRefreshTask(SquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void run() {
        // run() executes on the timer's thread, and the handler delivers the message on its own
        // looper.
        this.fragment.handler.obtainMessage().sendToTarget();
	}
}
