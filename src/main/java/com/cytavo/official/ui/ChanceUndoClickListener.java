package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/** The undo button: the last swiped card comes back. */
class ChanceUndoClickListener implements OnClickListener {

	final GoudaChanceUI chanceUI;

	ChanceUndoClickListener(GoudaChanceUI chanceUI) {
		this.chanceUI = chanceUI;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		chanceUI.undo();
		NBSEventTraceEngine.onClickEventExit();
	}
}
