/*
 * Cancel click for a dialog over the self-introduction screen: it closes the dialog and then
 * finishes the activity, leaving the screen without any submit.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class IntroduceMyselfCancelClickListener implements View.OnClickListener {
	
	final IntroduceMyselfUI activity;
	final PositionDetailDialog dialog;
	
	IntroduceMyselfCancelClickListener(IntroduceMyselfUI activity, PositionDetailDialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The dialog is dismissed before finish so it is not left attached to a finishing
		// activity.
		dialog.dismiss();
		activity.finish();
		NBSEventTraceEngine.onClickEventExit();
	}
}
