/*
 * On a click, hides the chat reminder view that the handler's message 1010 shows on a first visit,
 * inside the trace engine's click enter and exit calls.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class HideTipClickListener implements View.OnClickListener {
   final JobInfoFragment fragment;

   HideTipClickListener(JobInfoFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View v) {
      NBSEventTraceEngine.onClickEventEnter(v, this);
      fragment.reminderChatView.setVisibility(View.GONE);
      NBSEventTraceEngine.onClickEventExit();
   }
}
