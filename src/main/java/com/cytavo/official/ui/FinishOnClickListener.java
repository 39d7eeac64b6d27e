/*
 * Closes MyContactsInviteActivity when the view is clicked, with the finish call wrapped in the
 * click-trace enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FinishOnClickListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    activity.finish();
    NBSEventTraceEngine.onClickEventExit();
  }

  FinishOnClickListener(MyContactsInviteActivity activity) {
    this.activity = activity;
  }

  final MyContactsInviteActivity activity;
}
