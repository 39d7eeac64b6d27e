/*
 * Handles a click on the followed-company header of a feed row. It starts AttentionUI2 with the
 * fragment flag set to true and mIndex 0, reaching the Context through the adapter's
 * package-private mContext field. The NBSEventTraceEngine enter and exit calls bracket the
 * handling.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.AttentionUI2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AttentionClickListener implements View.OnClickListener{
	final CorpDynamicAdapter adapter;
	
	AttentionClickListener(CorpDynamicAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
        final Intent intent = new Intent(adapter.mContext,
                AttentionUI2.class);
        intent.putExtra(
                "intent_key_attention_int_index_fragment",
                true);
        intent.putExtra("mIndex", 0);
        adapter.mContext.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
	
}
