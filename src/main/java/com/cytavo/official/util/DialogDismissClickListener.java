/*
 * Click handler for the dialog's close button. It only dismisses the dialog and reports no
 * analytics event, and the dismiss runs between the click-trace engine's enter and exit calls.
 */
package com.cytavo.official.util;

import android.view.View;

import com.cytavo.official.widget.ProfessionalProfileCompleteDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DialogDismissClickListener implements View.OnClickListener {
	final AppPreferences owner;
	final ProfessionalProfileCompleteDialog dialog;

	DialogDismissClickListener(AppPreferences owner, ProfessionalProfileCompleteDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
