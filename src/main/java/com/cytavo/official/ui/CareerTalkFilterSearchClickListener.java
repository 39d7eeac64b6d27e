/*
 * Search button on the career-talk list: records an analytics event, then opens the search screen
 * with search type 4 and an opening animation.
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
 * 搜索按钮处理事件
 */
class CareerTalkFilterSearchClickListener implements View.OnClickListener {
    private final CareerTalkFilterUI ui;

    CareerTalkFilterSearchClickListener(CareerTalkFilterUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The event map's key comes from a string resource, and its value is a fixed text
        // describing where the tap happened.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(ui.getResources()
                        .getString(R.string.search_campus_clicked),
                "点按校招、宣讲会（全量）列表页右上角搜索按钮");
        // The event id itself is a separate string resource from the map key.
        MobclickAgent.onEvent(ui.mContext,
                ui.getResources().getString(
                        R.string.search_clicked), map);
        Intent it = new Intent(ui.mContext, SearchActivity.class);
        it.putExtra(
                "intent_search_type", 4);
        ui.startActivity(it);
        DensityUtil.startOpenAnimation(ui);
        NBSEventTraceEngine.onClickEventExit();
    }
}
