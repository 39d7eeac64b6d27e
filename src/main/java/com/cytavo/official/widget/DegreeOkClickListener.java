/*
 * OK button handler for DegreePickerDialog. It dismisses the dialog first, then, if a listener is
 * set, reports the Degree at the wheel's current index together with that index.
 */
package com.cytavo.official.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DegreeOkClickListener implements View.OnClickListener {
  final DegreePickerDialog dialog;

  DegreeOkClickListener(DegreePickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    dialog.dismiss();
    if (dialog.listener != null) {
      dialog.listener.onDegreeSelected(dialog.degrees.get(dialog.wheelView.getCurrentItem()),
          dialog.wheelView.getCurrentItem());
    }
    
    NBSEventTraceEngine.onClickEventExit();
  }
}
