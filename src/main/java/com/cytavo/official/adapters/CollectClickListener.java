/*
 * Handles a tap on a list row's interest button. It records the tapped row on the adapter, then
 * posts either the cancel or the add request depending on the row's current flag. The reply goes
 * to CollectCallback.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.bean.CollectRequestBean;
import com.cytavo.official.bean.SearchPostion2Bean;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.network.ApiConfig;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * adapter中的collect点击监听器
 */
class CollectClickListener implements View.OnClickListener {

	final int position;
	final SearchPostion2Bean bean;
	final SearchPositionAdapter3 adapter;

	CollectClickListener(SearchPositionAdapter3 adapter, int position, SearchPostion2Bean bean) {
		this.adapter = adapter;
		this.position = position;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// This must run before the CollectCallback below is built, because its constructor copies
		// clickedPosition.
		adapter.clickedPosition = this.position;
		CollectRequestBean obj = new CollectRequestBean();
		obj.id = bean.getJid();
		obj.favType = 0;
		// A row already marked isFav posts to the cancel endpoint; any other row posts to the add
		// endpoint.
		String url = ApiConfig.BASE_URL + (this.bean.isFav ? ApiConfig.CANCEL_INTEREST : ApiConfig.ADD_INTEREST);
		HttpRequestManager.getInstance().post(url, obj, BaseResponseBean.class, null, adapter.context12, new CollectCallback(this));
		NBSEventTraceEngine.onClickEventExit();
	}

}
