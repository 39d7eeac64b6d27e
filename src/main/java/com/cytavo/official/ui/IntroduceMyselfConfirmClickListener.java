/*
 * Confirm click for the same kind of dialog: it closes the dialog, then taps the activity's
 * addDefine view in code so that view's own click handling runs.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class IntroduceMyselfConfirmClickListener implements View.OnClickListener {

	final IntroduceMyselfUI activity;
	final PositionDetailDialog dialog;
	
	IntroduceMyselfConfirmClickListener(IntroduceMyselfUI activity, PositionDetailDialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();

		// performClick calls the view's click listener directly, whatever clickable state the text
		// watcher has set.
		activity.addDefine.performClick();
		NBSEventTraceEngine.onClickEventExit();
	}
}
