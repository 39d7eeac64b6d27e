/*
 * Handles a tap on an appraisal's show button. It stores the row's position in the adapter, checks
 * that the appraisal is not shown yet, and has AppraiseAdapter post a request with handleType 1
 * for that appraisal's id.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.bean.AppraiseVisibleRequestBean;
import com.cytavo.official.bean.SimpleAppraiseBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShowClickListener implements View.OnClickListener {
	final AppraiseAdapter adapter;
	final int position;

	ShowClickListener(AppraiseAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// This is set before any check, and before requestVisible, because the
		// AppraiseVisibleCallback built there reads selectedPosition.
		adapter.selectedPosition = position;
		SimpleAppraiseBean appr = (SimpleAppraiseBean) v.getTag();
		if (appr == null) {
			NBSEventTraceEngine.onClickEventExit();
			return;
		}
		// Only an appraisal with handleType 0 sends a request. An appraisal already shown, or a
		// view with no bean in its tag, returns after closing the click trace.
		if (appr.handleType != 0) {
			NBSEventTraceEngine.onClickEventExit();
			return;
		}
		AppraiseVisibleRequestBean bean = new AppraiseVisibleRequestBean();
		// The id is sent as a String, built with String.valueOf.
		bean.appraiseId = String.valueOf(appr.appraiseId);
		bean.handleType = 1;
		adapter.requestVisible(bean);
		NBSEventTraceEngine.onClickEventExit();
	}
}
