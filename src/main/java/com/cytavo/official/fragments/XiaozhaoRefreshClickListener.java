/*
 * Forwards a tap on the bound view to the fragment's requestHot with true, between the trace
 * engine's enter and exit calls.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class XiaozhaoRefreshClickListener implements View.OnClickListener {

  final ChanceXiaozhaoFragment fragment;

  XiaozhaoRefreshClickListener(ChanceXiaozhaoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // 点击刷新按钮
    fragment.requestHot(true);
    NBSEventTraceEngine.onClickEventExit();
  }
}
