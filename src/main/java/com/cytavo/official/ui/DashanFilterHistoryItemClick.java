/*
 * Reruns a saved filter. Clicking a history item opens DashanSwitchFilterUI with that entry's
 * parameter list and filter type, under the same "resultData" and "filterType" extras that the
 * confirm button sends.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.DashanFilterInfoBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DashanFilterHistoryItemClick implements View.OnClickListener {
	final DashanFilterHistoryUI filterUi;
	/**
	 * filterBean is the history entry bound to this item when the listener was created.
	 */
	final DashanFilterInfoBean filterBean;
	
	DashanFilterHistoryItemClick(DashanFilterHistoryUI filterUi, DashanFilterInfoBean filterBean) {
		this.filterUi = filterUi;
		this.filterBean = filterBean;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(filterUi.mContext, DashanSwitchFilterUI.class);
		// paramList is an ArrayList, so it travels as a Serializable extra.
		intent.putExtra("resultData", filterBean.paramList);
		intent.putExtra("filterType", filterBean.filterType);
		filterUi.startActivity(intent);
		
		NBSEventTraceEngine.onClickEventExit();
	}
}
