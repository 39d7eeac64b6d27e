/*
 * Ignore-button listener for the chance screen. It moves no card itself; it only marks that the
 * next left exit came from the button.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ChanceIgnoreClickListener implements OnClickListener {

	final GoudaChanceUI chanceUI;
	
	ChanceIgnoreClickListener(GoudaChanceUI chanceUI) {
		super();
		this.chanceUI = chanceUI;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The exit call comes before the early return, so each trace enter is paired with an exit.
		if (chanceUI.jobList == null || chanceUI.jobList.size() == 0) {
			NBSEventTraceEngine.onClickEventExit();
			return;
		}
		if (chanceUI.getCardCount() != 0) {
			if(!chanceUI.preferences.isCardSwiped())
				chanceUI.preferences.setCardSwiped();
			chanceUI.ignoreButtonClicked = true;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

}
