/*
 * Confirms an apply from a layout dialog. It dismisses the dialog, then calls applyJob with false
 * as the second argument: with the single jid of jobBean for a GoudaChanceUI caller, or with
 * fragment.jobIds for any other caller.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DialogActionClickListener implements View.OnClickListener {
   final JobInfoFragment fragment;
   final LayoutDialog dialog;

   DialogActionClickListener(JobInfoFragment fragment, LayoutDialog dialog) {

      this.fragment = fragment;
      this.dialog = dialog;
   }

   public void onClick(View v) {
      NBSEventTraceEngine.onClickEventEnter(v, this);
      dialog.dismiss();

      if ("GoudaChanceUI".equals(fragment.sourceClassName)) {
         fragment.applyJob(fragment.jobBean.getJid(), false);
      } else {
         fragment.applyJob(fragment.jobIds, false);
      }
      NBSEventTraceEngine.onClickEventExit();
   }
}
