/*
 * Click listener that opens CompanyListActivity from the company fragment, without any extras.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.CompanyListActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 跳转到企业列表页面
 */
class CompanyListClickListener implements View.OnClickListener {
    final ChanceCompanyFragment fragment;

	CompanyListClickListener(ChanceCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent();
        // The fragment's host activity serves as the intent's package context, and the fragment
        // itself starts the activity.
        intent.setClass(this.fragment.getActivity(), CompanyListActivity.class);
        // Runs the same way whatever view was clicked, since the view and its tag are not read.
        this.fragment.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
	}
}
