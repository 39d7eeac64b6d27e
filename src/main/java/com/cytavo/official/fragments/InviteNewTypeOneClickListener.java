/*
 * Opens InviteActivityNew from the fragment with currentType set to 1 when the bound view is
 * tapped.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.InviteActivityNew;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class InviteNewTypeOneClickListener implements View.OnClickListener {

  final ChanceXiaozhaoFragment fragment;

  InviteNewTypeOneClickListener(ChanceXiaozhaoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    Intent invite = new Intent(fragment.context, InviteActivityNew.class);
    // The zero-type listener passes 0 here; this extra is the only difference between the two.
    invite.putExtra("currentType", 1);
    fragment.startActivity(invite);
    NBSEventTraceEngine.onClickEventExit();
  }
}
