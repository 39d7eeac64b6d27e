/*
 * Click handler that hides the tips view, using INVISIBLE so it keeps its layout space, and closes
 * the swipe menu the list has recorded as open, if there is one.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 点击隐藏删除菜单。
 */
class HideMenuClickListener implements View.OnClickListener {
    private final SubscribedChancesActivity activity;

    HideMenuClickListener(SubscribedChancesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.tipsView.setVisibility(View.INVISIBLE);
        // The null check lets the click work when no opened menu layout is recorded.
        if (activity.listView.getOpenedMenuLayout() != null) {
            activity.listView.getOpenedMenuLayout().closeMenu();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
