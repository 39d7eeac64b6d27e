/*
 * Opens CompanyIndexUI for the tapped company list row. The row's corpId is passed as a long extra
 * named "corpId".
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.SearchCompanyBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CompanyListItemClickListener implements AdapterView.OnItemClickListener {
    final CompanyListActivity activity;

    CompanyListItemClickListener(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The click position is used directly as the index into companyList. A null entry opens
        // nothing.
        SearchCompanyBean companyBean = this.activity.companyList.get(position);
        if (companyBean != null) {
            Intent intent = new Intent(this.activity.mContext, CompanyIndexUI.class);
            // The cast stores the extra as a long, so getLongExtra can read it. An int stored
            // under the same key would not be returned by getLongExtra.
            intent.putExtra("corpId", (long) companyBean.corpId);
            this.activity.startActivity(intent);
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
