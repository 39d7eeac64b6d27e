/*
 * Handles the close control of an AppFirstComingDialog: it logs an ad-closed analytics event named
 * by a string resource and dismisses the dialog, inside the NBS click-trace brackets.
 */
package com.cytavo.official.widget;

import android.view.View;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class AdCloseClickListener implements View.OnClickListener {
	final AppFirstComingDialog dialog;

	AdCloseClickListener(AppFirstComingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		MobclickAgent.onEvent(dialog.context, dialog.context.getResources().getString(R.string.AD_OFF));
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
