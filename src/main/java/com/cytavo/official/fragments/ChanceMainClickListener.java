/*
 * Click listener that asks the hosting main activity to open its slide menu, and does nothing when
 * the fragment has no activity or is hosted by another activity.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 点击图标时，交给主页面打开侧滑菜单
 */
class ChanceMainClickListener implements View.OnClickListener {
    final ChanceFragment fragment;

	ChanceMainClickListener(ChanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
        // getActivity() is null while the fragment is detached, and the instanceof check skips
        // other host activities, so the cast below cannot fail.
        if (fragment.getActivity() != null
                && fragment.getActivity() instanceof NewCytavoOfficialMainActivity) {
            ((NewCytavoOfficialMainActivity) this.fragment.getActivity())
                    .openSlideMenu();
        }
        // Pairs with the enter call above and runs on every path through the click.
        NBSEventTraceEngine.onClickEventExit();
	}
}
