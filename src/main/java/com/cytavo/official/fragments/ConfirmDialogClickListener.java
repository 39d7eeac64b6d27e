/*
 * Closes the LayoutDialog it was built with when the bound view is tapped. The fragment reference
 * is stored but not used by the click.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ConfirmDialogClickListener implements View.OnClickListener {

  final ChancePositionFragment fragment;
  final LayoutDialog dialog;

  ConfirmDialogClickListener(ChancePositionFragment fragment, LayoutDialog dialog) {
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
