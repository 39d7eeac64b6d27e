/*
 * On one tap, closes its LayoutDialog and then asks the fragment to refresh its cards.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissAndRefreshClickListener implements View.OnClickListener {

  final ChancePositionFragment fragment;
  final LayoutDialog dialog;

  DismissAndRefreshClickListener(ChancePositionFragment fragment, LayoutDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // The dialog is dismissed before refreshCards runs, and both calls sit between the trace
    // engine's enter and exit calls.
    dialog.dismiss();
    fragment.refreshCards();
    NBSEventTraceEngine.onClickEventExit();
  }
}
