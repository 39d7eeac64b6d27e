/*
 * Opens the AttentionUI2 screen from the subscribe activity when the bound view is clicked. It
 * passes a true index-fragment flag and mIndex 0, and the NBSEventTraceEngine enter and exit calls
 * bracket the handler for click tracing.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AttentionClickListener implements View.OnClickListener {
    final NewSubscribeActivity activity;

    AttentionClickListener(NewSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity.context, AttentionUI2.class);
		intent.putExtra("intent_key_attention_int_index_fragment", true);
		intent.putExtra("mIndex", 0);
		activity.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
