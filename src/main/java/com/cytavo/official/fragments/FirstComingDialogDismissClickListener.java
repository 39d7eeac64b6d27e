/*
 * Closes the first-coming dialog it was built with when the bound view is tapped. The fragment
 * reference is stored but not used by the click.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.GoudaFirstComingDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FirstComingDialogDismissClickListener implements View.OnClickListener {

  final ChancePositionFragment fragment;
  final GoudaFirstComingDialog dialog;

  FirstComingDialogDismissClickListener(ChancePositionFragment fragment, GoudaFirstComingDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // The dismiss sits between the trace engine's enter and exit calls.
    NBSEventTraceEngine.onClickEventEnter(v, this);
    dialog.dismiss();
    NBSEventTraceEngine.onClickEventExit();
  }
}
