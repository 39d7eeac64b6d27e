/*
 * Opens the tapped visitor's profile in ProfileWebViewActivity. The list position is used as a
 * direct index into the activity's visitors, and null entries are skipped.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.Friend;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class VisitorItemClickListener implements AdapterView.OnItemClickListener {

	final MyVisitorActivity activity;

	VisitorItemClickListener(final MyVisitorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		 NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Friend friend = activity.visitors.get(
				position);
		if (friend != null) {
			Intent intent = new Intent(activity.mContext,
					ProfileWebViewActivity.class);
			// This url has the shape ProfileWebViewActivity.onCreate matches, so a numeric uid is
			// redirected at once to OtherPeopleActivity.
			intent.putExtra("url", "http://m.jobsite.example/profile/" + friend.uid);
			intent.putExtra("hasShareBtn", false);
			activity.mContext.startActivity(intent);
		}
		 NBSEventTraceEngine.onItemClickExit();
	}
}
