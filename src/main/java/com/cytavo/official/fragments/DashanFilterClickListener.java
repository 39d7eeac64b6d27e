/*
 * Opens the filter screen when the filter button of a DashanSwitchFragment is clicked, between
 * NBSEventTraceEngine enter and exit calls, and logs an analytics event. The intent carries the
 * parent DashanFragment's tab list and the fragment's accostType. It is sent to the history screen
 * instead when saved filter history exists.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.DashanFilterInfoHistoryBean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.ui.DashanFilterHistoryUI;
import com.cytavo.official.ui.DashanFilterUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

class DashanFilterClickListener implements View.OnClickListener {
    final DashanSwitchFragment fragment;

    DashanFilterClickListener(DashanSwitchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MobclickAgent.onEvent(fragment.context,
                fragment.context.getResources().getString(R.string.Dashan_filter_button));
        Intent intent = new Intent();
        intent.setClass(fragment.context, DashanFilterUI.class);
        // The tabs extra is added only under a DashanFragment parent; getLabs2() is cast to
        // Serializable so it can be put as an intent extra.
        if (fragment.getParentFragment() != null
                && fragment.getParentFragment() instanceof DashanFragment) {
            DashanFragment dashan = (DashanFragment) fragment
                    .getParentFragment();
            intent.putExtra("tabs", (Serializable) dashan.getLabs2());
        }
        intent.putExtra("typeCode", fragment.accostType);
        DashanFilterInfoHistoryBean history = AppPrefs.getInstance(
                fragment.context).getDashanFilterHistory();
        // The target set above is replaced only when the stored history has at least one filter
        // entry; a null history, a null list or an empty list keeps DashanFilterUI.
        if (history != null && history.filterInfos != null
                && history.filterInfos.size() > 0) {
            intent.setClass(fragment.context, DashanFilterHistoryUI.class);
        }
        fragment.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
