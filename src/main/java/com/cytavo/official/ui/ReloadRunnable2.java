/*
 * Resets the ChanceSwitchConditionUI's cards, then notifies its switchState of the reload, the
 * same steps FilterReloadRunnable takes.
 */
package com.cytavo.official.ui;

/**
 * 
 * 重新加载数据的Runnable
 * 
 */
class ReloadRunnable2 implements Runnable {

	private final ChanceSwitchConditionUI owner;

	ReloadRunnable2(ChanceSwitchConditionUI owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.resetCards();
		owner.switchState.onReload();
	}
}
