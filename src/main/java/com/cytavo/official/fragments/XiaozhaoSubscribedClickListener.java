/*
 * Opens SubscribedChancesActivity from the fragment when the bound view is tapped.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.SubscribedChancesActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class XiaozhaoSubscribedClickListener implements View.OnClickListener {

  final ChanceXiaozhaoFragment fragment;

  XiaozhaoSubscribedClickListener(ChanceXiaozhaoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // Unlike SubscribedChancesViewListener, this listener adds no condition-change extra.
    Intent intent = new Intent(fragment.context, SubscribedChancesActivity.class);
    fragment.startActivity(intent);
    NBSEventTraceEngine.onClickEventExit();
  }
}
