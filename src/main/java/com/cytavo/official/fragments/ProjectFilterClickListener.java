/*
 * Opens ProjectfilterUI from the fragment with no extras when the bound view is tapped.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.ProjectfilterUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ProjectFilterClickListener implements View.OnClickListener {

  final ChanceXiaozhaoFragment fragment;

  ProjectFilterClickListener(ChanceXiaozhaoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // The launch sits between the trace engine's enter and exit calls.
    NBSEventTraceEngine.onClickEventEnter(v, this);
    Intent intent = new Intent(fragment.context, ProjectfilterUI.class);
    fragment.startActivity(intent);
    NBSEventTraceEngine.onClickEventExit();
  }
}
