/*
 * Click handler that only closes the profile-completion dialog. Unlike CancelApplyClickListener,
 * it logs no analytics event and does not tell the activity that the guide was canceled.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DialogOnlyDismissListener implements View.OnClickListener {

	final LbsJobInfoActivity activity;

	final ProfessionalProfileCompleteDialog2 dialog;

	DialogOnlyDismissListener(LbsJobInfoActivity activity,
			ProfessionalProfileCompleteDialog2 completeDialog) {
		this.activity = activity;
		dialog = completeDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
