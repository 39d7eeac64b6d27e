/*
 * A reload button handler that builds a fresh list request (current page, 30 items, favType 1) and
 * passes it to loadList.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CollectReloadClickListener2 implements View.OnClickListener {

	CollectReloadClickListener2 (MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The new object replaces the activity's shared listRequest, so anything that later reads
		// that field sees these values.
		activity.listRequest = activity.new RequestListBean();
		activity.listRequest.page = activity.currentPage;
		activity.listRequest.pageSize = 30;
		activity.listRequest.favType = 1;
		activity.loadList(activity.listRequest, 0, true, 1);
		NBSEventTraceEngine.onClickEventExit();
	}
	
	final MyCollectActivity activity;
}
