/*
 * Opens the new contacts screen from the invite screen. It passes inviteCount under the same
 * count_key extra that the contacts screen uses for its own count.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class InviteNewClickListener implements View.OnClickListener {

	InviteNewClickListener (MyContactsInviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity.mContext, MyContactsNewActivity.class);
		intent.putExtra("count_key", activity.inviteCount);
		activity.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}

	final MyContactsInviteActivity activity;
}
