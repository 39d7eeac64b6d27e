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

   /**
    * The dialog is dismissed before applying. From GoudaChanceUI the job id comes from chanceInfo,
    * otherwise from jobId.
    */
   public void onClick(View v) {
      NBSEventTraceEngine.onClickEventEnter(v, this);
      dialog.dismiss();

      if ("GoudaChanceUI".equals(fragment.fromPage)) {
         fragment.applyJob(fragment.chanceInfo.getJid());
      } else {
         fragment.applyJob(fragment.jobId);
      }
      NBSEventTraceEngine.onClickEventExit();
   }
}
