/*
 * Cancel button of the filter screen. It records an analytics event whose name comes from a string
 * resource, then leaves as if back had been pressed on DashanFilterUI.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class DashanFilterCancelClick implements View.OnClickListener {
	final DashanFilterUI filterUi;
	
	DashanFilterCancelClick(DashanFilterUI filterUi) {
		this.filterUi = filterUi;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		MobclickAgent.onEvent(filterUi.mContext, filterUi.mContext.getResources().getString(R.string.Dashan_filter_cancel_button));
		// Delegating to onBackPressed gives cancel the same exit path as the system back key.
		filterUi.onBackPressed();
		
		NBSEventTraceEngine.onClickEventExit();
	}
}
