/*
 * Handles the search button on the chance screen. It first records an analytics event, then opens
 * SearchActivity with a search type chosen from the tab currently shown, and runs the open
 * animation on the host activity.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.ui.SearchActivity;
import com.cytavo.official.util.DensityUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 点击搜索按钮跳转到搜索页面
 */
class ChanceSearchClickListener implements View.OnClickListener {
    final ChanceFragment fragment;

	ChanceSearchClickListener(ChanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
        // The event attribute map has one entry: its key comes from a string resource and its
        // value is a fixed description of the tapped button.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(this.fragment.getResources()
                .getString(R.string.search_chance_clicked), "点按［机会］右上角搜索按钮");
        MobclickAgent.onEvent(this.fragment.context, this.fragment.getResources()
                .getString(R.string.search_clicked), map);

        Intent intent = new Intent(this.fragment.context, SearchActivity.class);
        // Tag-to-type mapping: position gives 2, company gives 1 and xiaozhao gives 4. Any other
        // tag, or a null tag, adds no intent_search_type extra.
        String currTag = this.fragment.tabHost.getCurrentTabTag();
        if ("position".equals(currTag)) {
            intent.putExtra("intent_search_type", 2);
        } else if ("company".equals(currTag)) {
            intent.putExtra("intent_search_type", 1);
        } else if ("xiaozhao".equals(currTag)) {
			intent.putExtra("intent_search_type", 4);
		}
        this.fragment.startActivity(intent);
        // Called after startActivity, with the fragment's host activity.
        DensityUtil.startOpenAnimation(this.fragment.getActivity());
        NBSEventTraceEngine.onClickEventExit();
	}
}
