/*
 * On tap, starts SubscribedChancesActivity from the fragment with CHANGE_SWITCH_CONDITION set to
 * true.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.constant.AppConstants;
import com.cytavo.official.ui.SubscribedChancesActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Opens SubscribedChancesActivity to change the conditions: a subscription changed there goes on
 * to its cards (GoudaChanceUI).
 */
class SubscribedChancesViewListener implements View.OnClickListener {

  final ChancePositionFragment fragment;

  SubscribedChancesViewListener(ChancePositionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    Intent intent = new Intent();
    intent.setClass(fragment.context, SubscribedChancesActivity.class);
    // This extra is the only difference from the plain subscribed-chances listeners, which start
    // the same activity without it.
    intent.putExtra(AppConstants.CHANGE_SWITCH_CONDITION, true);
    fragment.startActivity(intent);
    NBSEventTraceEngine.onClickEventExit();
  }
}
