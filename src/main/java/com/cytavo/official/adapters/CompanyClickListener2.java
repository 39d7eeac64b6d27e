/*
 * Click handler on a job row's logo that opens CompanyIndexUI for that job's corpId, logging an
 * analytics event first. A corpId of 0 is treated as no company, and the click does nothing.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.cytavo.official.ui.CompanyIndexUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class CompanyClickListener2 implements View.OnClickListener {
    final GoudaJobAdapter adapter;
    final GoudaJobResponseBean bean;

    CompanyClickListener2(GoudaJobAdapter adapter, GoudaJobResponseBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        long companyId = bean.getCorpId();
        if (companyId != 0) {
            // The event name is read from the Switch_company string resource, so editing that
            // string changes what is reported.
            MobclickAgent.onEvent(adapter.context, adapter.context.getResources().getString(R.string.Switch_company));
            Intent intent = new Intent(adapter.context, CompanyIndexUI.class);
            // Formatting the long and parsing it back gives the same value, so the extra is a long
            // stored under "corpId".
            intent.putExtra("corpId", Long.parseLong(companyId + ""));
            adapter.context.startActivity(intent);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
