/*
 * Opens CompanyIndexUI from the company info item, first logging an analytics event keyed by the
 * Card_company string. The event label depends on whether jobBean is set. The corpId source
 * depends on sourceClassName being "GoudaChanceUI". These two choices can therefore differ for the
 * same fragment.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.ui.CompanyIndexUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class CompanyInfoClickListener implements View.OnClickListener {
    final JobInfoFragment fragment;

    CompanyInfoClickListener(JobInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        HashMap<String, String> map = new HashMap<String, String>();

        if (fragment.jobBean != null) {
            if (fragment.getActivity() != null) {
                map.put(fragment.context.getResources().getString(R.string.Card_company), "从勾搭机会switch页面进入到职位详情再点击公司信息");
            }
        } else {
            if (fragment.getActivity() != null) {
                map.put(fragment.context.getResources().getString(R.string.Card_company), "从职位列表进入到职位详情再点击公司信息");
            }
        }
        if (fragment.getActivity() != null) {
            // The event is sent only while the fragment is attached, since the resource strings
            // are read only then.
            MobclickAgent.onEvent(fragment.context, fragment.context.getResources().getString(R.string.Card_company),
                                  map);
        }

        Intent intent = new Intent(fragment.context,
                                   CompanyIndexUI.class);
        // There is no corpId 0 check here, unlike CompanyClickListener, so a zero id is still
        // passed on.
        if ("GoudaChanceUI".equals(fragment.sourceClassName)) {
            // This uses the same string round trip as CompanyClickListener, so the corpId extra is
            // stored as a long.
            intent.putExtra("corpId", Long.parseLong(fragment.jobBean.getCorpId() + ""));
        } else {
            intent.putExtra("corpId", fragment.positionDetail.corpId);
        }
        if (fragment.getActivity() != null) {
            fragment.startActivity(intent);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
