/*
 * A click handler that opens the new contacts screen and passes the activity's contactCount under
 * count_key.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ContactsNewClickListener implements View.OnClickListener {

	ContactsNewClickListener (MyContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The enter and exit tracing calls wrap the whole body and must stay paired.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity.mContext, MyContactsNewActivity.class);
		intent.putExtra("count_key", activity.contactCount);
		activity.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
	
	final MyContactsActivity activity;
}
