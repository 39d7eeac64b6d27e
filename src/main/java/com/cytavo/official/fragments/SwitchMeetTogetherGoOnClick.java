/*
 * Continue button on the switch screen's LayoutDialog. It records an analytics event through
 * MobclickAgent, named by the Dashan_switch_meet_together_goon string resource, then dismisses the
 * dialog.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class SwitchMeetTogetherGoOnClick implements View.OnClickListener {
	final DashanSwitchFragment fragment;
	final LayoutDialog dialog;

	SwitchMeetTogetherGoOnClick(DashanSwitchFragment fragment_,
			LayoutDialog dialog_) {
		fragment = fragment_;
		dialog = dialog_;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The event id is resolved from resources at click time, so it follows the current
		// configuration's string.
		MobclickAgent.onEvent(fragment.context, fragment.context.getResources().getString(
				R.string.Dashan_switch_meet_together_goon));
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
