/*
 * Handles clicks on the single-button dialog's button by dismissing that dialog, inside the trace
 * engine's click enter and exit calls.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.SingleButtonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CancelDialogClickListener2 implements View.OnClickListener {
   final JobInfoFragment fragment;
   final SingleButtonDialog dialog;

   CancelDialogClickListener2(JobInfoFragment fragment, SingleButtonDialog dialog) {

      this.fragment = fragment;
      this.dialog = dialog;
   }

   public void onClick(View v) {
      NBSEventTraceEngine.onClickEventEnter(v, this);
      dialog.dismiss();
      NBSEventTraceEngine.onClickEventExit();
   }
}
