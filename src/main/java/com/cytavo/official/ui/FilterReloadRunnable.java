/*
 * Resets the ChanceSwitchFilterUI's cards, then tells its switchState that a reload happened, in
 * that order.
 */
package com.cytavo.official.ui;

/**
 * 刷新数据的Runnable
 * 
 */
class FilterReloadRunnable implements Runnable {

	private final ChanceSwitchFilterUI owner;

	FilterReloadRunnable(ChanceSwitchFilterUI owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.resetCards();
		owner.switchState.onReload();
	}
}
