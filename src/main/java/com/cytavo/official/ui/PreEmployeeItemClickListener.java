/*
 * Opens a profile web page in ProfileWebViewActivity for the tapped row of PreEmployeeActivity's
 * employeeList, with the share button off. When the row's uid matches the app's current account,
 * the user's own profile page is chosen instead.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.EmployeeBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PreEmployeeItemClickListener implements AdapterView.OnItemClickListener {
    final PreEmployeeActivity activity;

    PreEmployeeItemClickListener(PreEmployeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // position indexes employeeList directly, so the list must match the adapter's row order.
        EmployeeBean bean = activity.employeeList.get(position);
        // A null entry opens nothing; only the trace exit runs.
        if (bean != null) {
            if (CytavoApp.getInstance().getAccount().equals(bean.uid)) {
                Intent intent = new Intent(activity.mContext, ProfileWebViewActivity.class);
                intent.putExtra("url", "http://m.careers.example/profile/mine");
                intent.putExtra("hasShareBtn", false);
                activity.mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(activity.mContext, ProfileWebViewActivity.class);
                // For any other user, the page path ends in that user's uid.
                intent.putExtra("url", "http://m.careers.example/profile/" + bean.uid);
                intent.putExtra("hasShareBtn", false);
                activity.mContext.startActivity(intent);
            }
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
