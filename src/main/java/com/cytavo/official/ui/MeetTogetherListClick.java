/*
 * Click handler for the match dialog. It logs an analytics event, opens DashanActivity and then
 * dismisses the dialog.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

/**
 * The match dialog's list: the members met both ways (accost success, in DashanActivity).
 */
public class MeetTogetherListClick implements View.OnClickListener {
	final Context context;
	final LayoutDialog dialog;

	public MeetTogetherListClick(Context context, LayoutDialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The NBS enter and exit calls bracket the whole handler. An exception thrown between them
		// would skip the exit call.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		MobclickAgent.onEvent(context, context.getResources().getString(
				R.string.Dashan_switch_meet_together_list));
		context.startActivity(new Intent(context, DashanActivity.class));
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
