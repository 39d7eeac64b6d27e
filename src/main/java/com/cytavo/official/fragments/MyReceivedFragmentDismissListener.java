/*
 * Closes the PositionDetailDialog it was built with when the view is clicked. The
 * NBSEventTraceEngine enter and exit calls around the dismiss let the click be traced.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MyReceivedFragmentDismissListener implements View.OnClickListener {
	final MyReceivedFragment fragment;
	final PositionDetailDialog dialog;

	MyReceivedFragmentDismissListener(MyReceivedFragment baseFragment, PositionDetailDialog positionDetailDialog) {
		fragment = baseFragment;
		dialog = positionDetailDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
