/*
 * Forwards a click to the screen's bindAccount(), with the trace engine's enter and exit hooks
 * wrapped around the call so the click is recorded around the bind.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AccountBindClickListener implements View.OnClickListener {
    final AccountBindUI screen;

    AccountBindClickListener(AccountBindUI screen) {
	this.screen = screen;
    }

    @Override
    public void onClick(View v) {
	NBSEventTraceEngine.onClickEventEnter(v, this);
	screen.bindAccount();
	NBSEventTraceEngine.onClickEventExit();
    }
}
