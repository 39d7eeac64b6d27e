/*
 * Closes the SingleButtonDialog it was built with when the bound view is tapped. The fragment
 * reference is stored but not used by the click.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.SingleButtonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SingleButtonDialogDismissClickListener implements View.OnClickListener {

  final ChancePositionFragment fragment;
  final SingleButtonDialog dialog;

  SingleButtonDialogDismissClickListener(ChancePositionFragment fragment, SingleButtonDialog dialog) {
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
