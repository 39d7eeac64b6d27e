/*
 * On click it closes the dialog. If the activity holds a phone number, it shows the loading dialog
 * and requests a new code for that number with an empty second argument. It then updates the
 * resend view and posts the countdown runnable to run one second later.
 */
package com.cytavo.official.ui;

import android.text.TextUtils;
import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class IdentCodeResendClickListener implements View.OnClickListener {
    final GetIdentCodeActivity activity;
    final PositionDetailDialog dialog;


    IdentCodeResendClickListener(GetIdentCodeActivity activity, PositionDetailDialog dialog) {
	this.activity = activity;
	this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
	NBSEventTraceEngine.onClickEventEnter(v, this);

	dialog.dismiss();

	// With a null or empty phone number the dialog still closes, but no request is made and no
	// countdown starts.
	if (!TextUtils.isEmpty(activity.phoneNumber)) {
	    activity.showLoadingDialog();

	    activity.requestIdentCode(activity.buildIdentCodeRequest(activity.phoneNumber, ""));
	    activity.updateResendView(activity.resendView);
	    activity.handler.postDelayed(activity.countdownRunnable, 1000L);

	}
	NBSEventTraceEngine.onClickEventExit();
    }
}
