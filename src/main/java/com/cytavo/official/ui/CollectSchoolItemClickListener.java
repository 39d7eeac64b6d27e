/*
 * Opens a tapped collected school. An entry with an H5 URL opens in WebViewActivity with that URL.
 * Any other entry opens ShoolProDetailUI with its project id as school_id.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.SchoolBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CollectSchoolItemClickListener implements AdapterView.OnItemClickListener {
    final MyCollectActivity activity;

    CollectSchoolItemClickListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int id, long arg3) {
        NBSEventTraceEngine.onItemClickEnter(view, id, this);
        // Unlike the positions list, this listener has no one-second click guard.
        this.activity.selectedIndex = id;
        // A negative position or an empty schoolList opens nothing, though selectedIndex is still
        // overwritten.
        if (!(this.activity.selectedIndex < 0 || this.activity.schoolList.isEmpty())) {
            SchoolBean bean = this.activity.schoolList.get(id);
            Intent intent = new Intent();
            // Both null and an empty string count as no URL, so the native detail screen is used.
            if (bean.getH5Url() == null || "".equals(bean.getH5Url())) {
                intent.putExtra("school_id", bean.getProjectId());
                intent.setClass(this.activity.context, ShoolProDetailUI.class);
            } else {
                intent.setClass(this.activity.context, WebViewActivity.class);
                intent.putExtra("url", bean.getH5Url());
            }
            // The activity is started without a request code, so no result comes back to this
            // activity.
            this.activity.startActivity(intent);
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
