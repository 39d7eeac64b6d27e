package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class TabSwitchClickListener implements View.OnClickListener {
	final CytavoLogin login;

	TabSwitchClickListener(CytavoLogin login) {
		this.login = login;
	}

	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Tab 0 is the page with the account and password fields, as focused in onPageSelected.
		login.activeTab = 0;
		login.viewPager.setCurrentItem(0);
		NBSEventTraceEngine.onClickEventExit();
	}
}
