/*
 * Click handler for a company row's follow button. It posts an attention request for the captured
 * corp, with the type chosen from the current follow state, and passes the reply to
 * CorpFollowCallback, which inverts isFollowed and refreshes the adapter.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.bean.AttentionCorpRequestBean;
import com.cytavo.official.bean.SearchCompanyResponseBean.Corp;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.network.ApiConfig;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CorpFollowClickListener implements View.OnClickListener {
	final CompanySearchAdapter adapter;
	final int position;
	final Corp corp;

	/**
	 * The third argument, location, is stored as corp.
	 */
	CorpFollowClickListener(CompanySearchAdapter adapter, int position,
			Corp location) {
		this.adapter = adapter;
		this.position = position;
		this.corp = location;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Records the tapped row on the adapter before posting.
		adapter.selectedPosition = position;
		AttentionCorpRequestBean b = new AttentionCorpRequestBean();
		b.corpIds = String.valueOf(corp.corpId);
		// type is 1 when the corp is already followed and 0 when it is not; the flag itself
		// changes only after a successful reply.
		if (corp.isFollowed) {
			b.type = 1;
		} else {
			b.type = 0;
		}
		HttpRequestManager
				.getInstance()
				.post(ApiConfig.attentionBaseUrl + ApiConfig.attentionCorpPath,
						b, BaseResponseBean.class, null, adapter.context,
						new CorpFollowCallback(this));
		NBSEventTraceEngine.onClickEventExit();
	}
}
