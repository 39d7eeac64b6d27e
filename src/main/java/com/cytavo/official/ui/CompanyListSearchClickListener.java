/*
 * Handles the search button on the company list. It logs a MobclickAgent event, then opens
 * SearchActivity with intent_search_type 1 and runs DensityUtil's open animation.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.util.DensityUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class CompanyListSearchClickListener implements View.OnClickListener {
    final CompanyListActivity activity;

    CompanyListSearchClickListener(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);

        // The event id is the search_clicked string. Its single parameter uses the
        // search_company_clicked string as the key and a fixed Chinese label, for the tap on the
        // top-right search button of the full company list, as the value.
        HashMap<String, String> eventParams = new HashMap<String, String>();
        eventParams.put(this.activity.getResources().getString(R.string.search_company_clicked), "点按公司（全量）列表页右上角搜索按钮");
        MobclickAgent.onEvent(this.activity.mContext, this.activity.getResources().getString(R.string.search_clicked), eventParams);

        Intent intent = new Intent(this.activity, SearchActivity.class);
        intent.putExtra("intent_search_type", 1);
        this.activity.startActivity(intent);
        // Called after startActivity.
        DensityUtil.startOpenAnimation(this.activity);
        NBSEventTraceEngine.onClickEventExit();
    }
}
