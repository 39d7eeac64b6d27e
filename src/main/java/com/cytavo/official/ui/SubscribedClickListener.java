/*
 * On click, opens CustomSubcribedActivity from the main activity's context, passing type
 * xuanjianghui_sign. The click is wrapped in NBSEventTraceEngine enter and exit calls so it is
 * traced.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SubscribedClickListener implements OnClickListener {

	final NewCytavoOfficialMainActivity activity;

	SubscribedClickListener(final NewCytavoOfficialMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		 NBSEventTraceEngine.onClickEventEnter(view, this);
		Intent mLiveIntent = new Intent(activity.context,
				CustomSubcribedActivity.class);
		mLiveIntent.putExtra("type", "xuanjianghui_sign");
		activity.startActivity(mLiveIntent);
		 NBSEventTraceEngine.onClickEventExit();
	}

}
