/*
 * On click, opens MyCollectActivity on tab 1 in project mode and passes the activity's
 * collectProjectCounts. The click is wrapped in NBSEventTraceEngine enter and exit calls.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MyCollectClickListener implements OnClickListener {

	final NewCytavoOfficialMainActivity activity;
	MyCollectClickListener(final NewCytavoOfficialMainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		 NBSEventTraceEngine.onClickEventEnter(view, this);
		Intent myCollect = new Intent(activity.context,
					MyCollectActivity.class);
		myCollect.putExtra("currentTab", 1);
		// The count is read at click time, so it carries whatever value the activity holds then.
		myCollect.putExtra("collectProjectCounts", activity.collectProjectCounts);
		myCollect.putExtra("positionOrProject", "project");
		activity.startActivity(myCollect);
		 NBSEventTraceEngine.onClickEventExit();
	}

}
