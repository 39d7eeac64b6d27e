/*
 * Back button for MyContactsSearchActivity: a click finishes the activity, with the call wrapped
 * in the click-trace enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SearchBackClickListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    activity.finish();
    NBSEventTraceEngine.onClickEventExit();
  }

  SearchBackClickListener(MyContactsSearchActivity activity) {
    this.activity = activity;
  }

  final MyContactsSearchActivity activity;
}
