/*
 * Handles a click on the company card of the job detail screen. It logs an analytics event whose
 * value tells whether goudaChance is set, then opens CompanyIndexUI with the company id.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 *<p>
*  公司信息监听器
 * 
 *</p>
 *
 */
class CompanyCardClickListener implements View.OnClickListener {
    final GoudaJobInfoUI activity;

    CompanyCardClickListener(GoudaJobInfoUI activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        HashMap<String, String> map = new HashMap<String, String>();
        if (activity.goudaChance != null) {
            map.put(activity.mContext.getResources().getString(R.string.Card_company), "从勾搭机会switch页面进入到职位详情再点击公司信息");
        } else {
            map.put(activity.mContext.getResources().getString(R.string.Card_company), "从职位列表进入到职位详情再点击公司信息");
        }
        MobclickAgent.onEvent(activity.mContext, activity.mContext.getResources().getString(R.string.Card_company), map);
        Intent intent = new Intent(activity,
                CompanyIndexUI.class);
        // The id source is chosen by fromPage, while the event above checks goudaChance instead.
        // When fromPage equals GoudaChanceUI, goudaChance must be non-null. The chance's corp id
        // is passed through a string and parsed back to get a long extra.
        if ("GoudaChanceUI".equals(activity.fromPage)) {
            intent.putExtra("corpId", Long.parseLong(""
                    + activity.goudaChance.getCorpId()));
        } else {
            intent.putExtra("corpId", activity.jobInfo.corpId);
        }
        activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
