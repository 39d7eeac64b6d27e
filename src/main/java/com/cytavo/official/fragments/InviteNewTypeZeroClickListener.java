/*
 * Opens InviteActivityNew from the fragment with currentType set to 0 when the bound view is
 * tapped.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.InviteActivityNew;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class InviteNewTypeZeroClickListener implements View.OnClickListener {

  final ChanceXiaozhaoFragment fragment;

  InviteNewTypeZeroClickListener(ChanceXiaozhaoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    Intent invite = new Intent(fragment.context, InviteActivityNew.class);
    // The one-type listener passes 1 here; this extra is the only difference between the two.
    invite.putExtra("currentType", 0);
    fragment.startActivity(invite);
    NBSEventTraceEngine.onClickEventExit();
  }
}
