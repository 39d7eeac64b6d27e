/*
 * Switches the login pager to page 1, setting activeTab first so it already reads 1 when
 * setCurrentItem triggers the page-change callbacks.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PasswordTabSwitchClickListener implements View.OnClickListener {
	final CytavoLogin login;

	PasswordTabSwitchClickListener(CytavoLogin login) {
		this.login = login;
	}

	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		login.activeTab = 1;
		login.viewPager.setCurrentItem(1);
		NBSEventTraceEngine.onClickEventExit();
	}
}
