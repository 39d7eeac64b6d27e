/*
 * Handles the more button under the company feeds. It hides the more text, shows the progress bar,
 * and loads feeds with the current request when some feeds are already present.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 动态更多点击事件，显示进度并加载动态
 */
class CompanyToggleClickListener implements View.OnClickListener {
    final ChanceCompanyFragment fragment;

	CompanyToggleClickListener(ChanceCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
        // A visible progress bar means a load is showing, so a repeated click returns early. The
        // exit call still runs on that path.
        if (fragment.progressBar.getVisibility() == View.VISIBLE) {
            NBSEventTraceEngine.onClickEventExit();
			return;
		}
		// 点击后更新状态
        fragment.moreText.setVisibility(View.GONE);
        this.fragment.progressBar.setVisibility(View.VISIBLE);
        if (this.fragment.corpDynamics != null
                && this.fragment.corpDynamics.size() > 0) {
            // 已有动态时继续加载
            this.fragment.loadNewFeeds(this.fragment.requestBean);
		}
        NBSEventTraceEngine.onClickEventExit();
	}
}
