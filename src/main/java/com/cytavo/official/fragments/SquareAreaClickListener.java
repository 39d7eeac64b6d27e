/*
 * Opens GuanggaoAreaActivity for the square partition stored as the clicked view's tag, passing
 * along that partition's squareId and partitionName.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.LoadHomePageResponseBean;
import com.cytavo.official.ui.GuanggaoAreaActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 点击分区中的一项 打开页面：GuanggaoAreaActivity
 */
class SquareAreaClickListener implements View.OnClickListener {
    final SquareFragment fragment;

	SquareAreaClickListener(SquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The tag must be a LoadHomePageResponseBean.Item1. Its squareId becomes the squareId
		// extra, and its partitionName becomes the name extra.
		LoadHomePageResponseBean.Item1 item1 = (LoadHomePageResponseBean.Item1) v.getTag();
		Intent intent = new Intent();
        intent.setClass(this.fragment.getActivity(),
                GuanggaoAreaActivity.class);
		intent.putExtra("squareId", item1.squareId);
		intent.putExtra("name", item1.partitionName);
        // Started through the host activity rather than the fragment, so getActivity() must be
        // non-null here.
        this.fragment.getActivity().startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
	}
}
