/*
 * Click listener on the company fragment that opens AttentionUI2 with the index-fragment flag set
 * to false and mIndex set to 1.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.AttentionUI2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 打开关注页面AttentionUI2
 */
class CompanyAttentionClickListener implements View.OnClickListener {
    final ChanceCompanyFragment fragment;

	CompanyAttentionClickListener(ChanceCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(this.fragment.context, AttentionUI2.class);
        // This false flag is the only difference from CompanyAttentionTabClickListener, which
        // passes true.
        intent.putExtra("intent_key_attention_int_index_fragment",
                false);
		// Passed as an int extra under the key mIndex.
		intent.putExtra("mIndex", 1);
        this.fragment.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
	}
}
