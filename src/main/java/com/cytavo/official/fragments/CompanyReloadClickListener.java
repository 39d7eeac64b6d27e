/*
 * Click handler that reloads the company feeds from page 1, using the fragment's shared
 * requestBean.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 刷新
 */
class CompanyReloadClickListener implements View.OnClickListener {
    final ChanceCompanyFragment fragment;

	CompanyReloadClickListener(ChanceCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
        // Changes the shared request in place, so any later load also starts from page 1 unless
        // its page is changed again.
        this.fragment.requestBean.page = 1;
        this.fragment.loadNewFeeds(this.fragment.requestBean);
        NBSEventTraceEngine.onClickEventExit();
	}
}
