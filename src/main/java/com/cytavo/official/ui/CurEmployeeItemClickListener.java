/*
 * Opens ProfileWebViewActivity for the tapped employee with the share button turned off. When the
 * employee's uid equals the current account, the page is the fixed "mine" profile. Otherwise it is
 * a profile URL ending in that uid.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.EmployeeBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CurEmployeeItemClickListener implements AdapterView.OnItemClickListener {
    final CurEmployeeActivity activity;

    CurEmployeeItemClickListener(CurEmployeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The click position indexes employeeList directly. A null entry opens nothing.
        EmployeeBean employeeBean = this.activity.employeeList.get(position);
        if (employeeBean != null) {
            // getAccount() must be non-null, because equals is called on it.
            if (CytavoApp.getInstance().getAccount().equals(employeeBean.uid)) {
                Intent mineIntent = new Intent(this.activity.mContext, ProfileWebViewActivity.class);
                mineIntent.putExtra("url", "http://m.jobsite.example/profile/mine");
                mineIntent.putExtra("hasShareBtn", false);
                // The activity is started through mContext, not through the listener's activity.
                this.activity.mContext.startActivity(mineIntent);
            } else {
                Intent profileIntent = new Intent(this.activity.mContext, ProfileWebViewActivity.class);
                // The URL is a fixed profile prefix followed by the uid, so uid 123 gives a URL
                // ending in "/profile/123".
                profileIntent.putExtra("url", "http://m.jobsite.example/profile/" + employeeBean.uid);
                profileIntent.putExtra("hasShareBtn", false);
                this.activity.mContext.startActivity(profileIntent);
            }
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
