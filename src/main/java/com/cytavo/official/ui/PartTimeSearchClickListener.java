/*
 * Handles the search button on PartTimeFilterUI. The click logs a MobclickAgent event, then opens
 * SearchActivity with intent_search_type 2 and plays the open animation. The trace engine's enter
 * and exit calls bracket all of it.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.util.DensityUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Search button handler.
 */
class PartTimeSearchClickListener implements View.OnClickListener {
    final PartTimeFilterUI ui;

    PartTimeSearchClickListener(PartTimeFilterUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        HashMap<String, String> map = new HashMap<>();
        // The event carries one entry: a key from a string resource, mapped to a fixed Chinese
        // label describing a tap on the top-right search button of the full-time, internship and
        // part-time list pages.
        map.put(ui.getResources().getString(R.string.search_job_clicked),
                "点按全职、实习、兼职（全量）列表页右上角搜索按钮");
        MobclickAgent.onEvent(ui.mContext, ui.getResources().getString(R.string.search_clicked), map);
        Intent i = new Intent(ui.mContext, SearchActivity.class);
        i.putExtra("intent_search_type", 2);
        ui.startActivity(i);
        // The animation call follows startActivity, so it runs once the search page launch has
        // been requested.
        DensityUtil.startOpenAnimation(ui);
        NBSEventTraceEngine.onClickEventExit();
    }
}
