/*
 * Closes the dialog. Before that, it clears the fragment's completed-resume flag if the flag is
 * set and no operation is pending.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ResetFilterDialogClickListener implements View.OnClickListener {

  final ChancePositionFragment fragment;
  final LayoutDialog dialog;

  ResetFilterDialogClickListener(ChancePositionFragment fragment, LayoutDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // This is the same flag ChancePositionHandler checks before showing the right-slide dialog.
    if (fragment.guideHelper.isResumeCompleted() && fragment.operation == null) {
      fragment.guideHelper.resetResumeCompleted();
    }
    dialog.dismiss();
    NBSEventTraceEngine.onClickEventExit();
  }
}
