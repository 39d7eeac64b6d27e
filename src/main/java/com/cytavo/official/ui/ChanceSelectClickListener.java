/*
 * Handles the chance screen's select button. It logs the Card_select analytics event and then
 * calls selectCondition, with both wrapped in the click-trace calls.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class ChanceSelectClickListener implements OnClickListener {

	final GoudaChanceUI chanceUI;
	
	ChanceSelectClickListener(GoudaChanceUI chanceUI) {
		super();
		this.chanceUI = chanceUI;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The event is logged before selectCondition, so it is recorded even if selection moves to
		// another screen.
		MobclickAgent.onEvent(chanceUI.mContext, chanceUI.mContext.getResources().getString(R.string.Card_select));
		chanceUI.selectCondition();
		NBSEventTraceEngine.onClickEventExit();
	}

}
