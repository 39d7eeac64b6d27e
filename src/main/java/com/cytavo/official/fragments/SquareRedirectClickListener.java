/*
 * Opens the page described by the clicked view's Item1_1 tag. Its body is the same as
 * SquareBannerClickListener.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.bean.LoadHomePageResponseBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 点击后按跳转信息打开对应页面
 */
class SquareRedirectClickListener implements View.OnClickListener {
    final SquareFragment fragment;

	SquareRedirectClickListener(SquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		LoadHomePageResponseBean.Item1_1 item = (LoadHomePageResponseBean.Item1_1) v.getTag();
        // SquareFragment.startTargetActivity decides which page to open; this listener only passes
        // in the host activity and the three redirect fields.
        this.fragment.startTargetActivity(
                this.fragment.getActivity(), item.redirectType,
                item.redirectUrl, item.redirectFlag);
        NBSEventTraceEngine.onClickEventExit();
	}
}
