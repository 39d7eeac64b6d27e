/*
 * Click listener that only dismisses the PositionDetailDialog it was built with.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

// 点击后关闭对话框
class DismissDialogClickListener3 implements View.OnClickListener {

	final RegistActivity activity;
	final PositionDetailDialog dialog;

	DismissDialogClickListener3(RegistActivity registActivity,
			PositionDetailDialog dialog) {
		this.activity = registActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The enter and exit tracing calls bracket the body, so the tracer sees both the start and
		// the end of the click.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}

}
