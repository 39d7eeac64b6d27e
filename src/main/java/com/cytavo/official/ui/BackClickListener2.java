/*
 * Makes a tapped view act like the system back key by calling DashanActivity.onBackPressed between
 * the click tracing enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class BackClickListener2 implements View.OnClickListener {
	BackClickListener2(DashanActivity activity){
		this.activity = activity;
	}
	final DashanActivity activity;
    @Override
    public void onClick(View v) {
    	NBSEventTraceEngine.onClickEventEnter(v, this);
    	activity.onBackPressed();
    	NBSEventTraceEngine.onClickEventExit();
    }
}
