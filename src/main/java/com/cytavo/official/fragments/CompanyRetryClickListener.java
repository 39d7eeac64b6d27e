/*
 * Click handler that reloads only the suggested companies. It leaves the feeds and the request's
 * page unchanged.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 重新加载推荐企业
 */
class CompanyRetryClickListener implements View.OnClickListener {
    final ChanceCompanyFragment fragment;

	CompanyRetryClickListener(ChanceCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
        // Unlike the reload listeners, this one does not touch requestBean.
        this.fragment.loadSuggestCorps();
        NBSEventTraceEngine.onClickEventExit();
	}
}
