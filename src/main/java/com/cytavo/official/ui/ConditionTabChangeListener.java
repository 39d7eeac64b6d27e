/*
 * Re-runs the screen's validateConditions() on every tab switch; the new tab tag itself is not
 * used here.
 */
package com.cytavo.official.ui;

import android.widget.TabHost;

/**
 * 条件界面tab切换监听器
 */
class ConditionTabChangeListener implements TabHost.OnTabChangeListener {
    final GoudaChanceChangeConditionUI screen;

    ConditionTabChangeListener(GoudaChanceChangeConditionUI screen) {
	this.screen = screen;
    }

    @Override
    public void onTabChanged(String tag) {
	screen.validateConditions();
    }
}
