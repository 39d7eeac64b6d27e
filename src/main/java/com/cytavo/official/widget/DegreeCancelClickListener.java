/*
 * Cancel button handler for DegreePickerDialog. It just dismisses the dialog without calling the
 * DegreeListener, inside NBS click-trace brackets.
 */
package com.cytavo.official.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DegreeCancelClickListener implements View.OnClickListener {
  final DegreePickerDialog dialog;

  DegreeCancelClickListener(DegreePickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    dialog.dismiss();
    
    NBSEventTraceEngine.onClickEventExit();
  }
}
