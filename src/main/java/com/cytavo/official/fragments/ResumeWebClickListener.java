/*
 * Closes the dialog and opens the resume web page in WebViewActivity with the share button turned
 * off.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.WebViewActivity;
import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ResumeWebClickListener implements View.OnClickListener {

  final ChancePositionFragment fragment;
  final LayoutDialog dialog;

  ResumeWebClickListener(ChancePositionFragment fragment, LayoutDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // The dialog is dismissed before the launch, and the activity is started through
    // fragment.context rather than the fragment itself.
    dialog.dismiss();
    Intent webIntent = new Intent(fragment.context, WebViewActivity.class);
    webIntent.putExtra("url", "http://m.company.example/resume/index");
    webIntent.putExtra("hasShareBtn", false);
    fragment.context.startActivity(webIntent);
    NBSEventTraceEngine.onClickEventExit();
  }
}
