/*
 * Opens SubscribedChancesActivity from the fragment with no extras when the bound view is tapped.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.SubscribedChancesActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SubscribedChancesClickListener implements View.OnClickListener {

  final ChancePositionFragment fragment;

  SubscribedChancesClickListener(ChancePositionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    Intent intent = new Intent();
    // An empty Intent gets its target through setClass, which has the same effect as the
    // two-argument constructor.
    intent.setClass(fragment.context, SubscribedChancesActivity.class);
    fragment.startActivity(intent);
    NBSEventTraceEngine.onClickEventExit();
  }
}
