/*
 * Logs an analytics event and then opens a filter screen for the fragment. By default this is the
 * modify-condition screen; it is the filter history screen when saved history has at least one
 * entry.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ChanceFilterInfoHistoryBean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.ui.ChanceFilterHistoryUI;
import com.cytavo.official.ui.GoudaChanceModifyConditionUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class FilterConditionClickListener implements View.OnClickListener {

  final ChancePositionFragment fragment;

  FilterConditionClickListener(ChancePositionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    MobclickAgent.onEvent(fragment.context, fragment.context.getResources().getString(R.string.Switch_filter_button));
    Intent intent = new Intent(fragment.context, GoudaChanceModifyConditionUI.class);
    ChanceFilterInfoHistoryBean bean = AppPrefs.getInstance(fragment.context).getChanceFilterHistory();
    // A null bean, a null list or an empty list keeps GoudaChanceModifyConditionUI. setClass only
    // swaps the target within the same Intent.
    if (bean != null && bean.filterInfos != null && bean.filterInfos.size() > 0) {
      intent.setClass(fragment.context, ChanceFilterHistoryUI.class);
    }
    fragment.startActivity(intent);
    NBSEventTraceEngine.onClickEventExit();
  }
}
