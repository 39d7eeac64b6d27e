/*
 * Opens SubscribeConditionActivity with filter_type 3. It forwards changeSwitchCondition when the
 * current intent has it, or else custom_subscribed_change_condition if that is set.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SubscribeFilter3ClickListener implements View.OnClickListener {
    final NewSubscribeActivity activity;

    SubscribeFilter3ClickListener(NewSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity.context,
				SubscribeConditionActivity.class);
		if (activity.getIntent().getBooleanExtra("changeSwitchCondition", false)) {
			intent.putExtra("changeSwitchCondition", true);
		} else if (activity.getIntent().getBooleanExtra(
				"custom_subscribed_change_condition", false)) {
			intent.putExtra("custom_subscribed_change_condition", true);
		}

		// Only this filter_type value differs from the listeners that send 0 and 2.
		intent.putExtra("filter_type", 3);
		activity.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
