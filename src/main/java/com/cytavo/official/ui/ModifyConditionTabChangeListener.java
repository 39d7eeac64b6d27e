/*
 * Treats any tab switch on the modify-condition screen as a condition change, forwarding to
 * ui.onConditionChanged whatever the tabId is.
 */
package com.cytavo.official.ui;

import android.widget.TabHost;

/**
 * 订阅职位监听主页tab切换
 * */
class ModifyConditionTabChangeListener implements TabHost.OnTabChangeListener {
    final GoudaChanceModifyConditionUI ui;
    
    ModifyConditionTabChangeListener(GoudaChanceModifyConditionUI ui) {
        this.ui = ui;
    }

    @Override
    public void onTabChanged(String tabId) {
        ui.onConditionChanged();
    }
}
