/*
 * Turns a tap on the list footer into a next-page request. The footer first switches from its
 * "more" text to a progress bar, then the fragment loads the page held in pageNumber.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AppliesNormalClickListener implements View.OnClickListener {

  final AppliesNormalFragment fragment;

  AppliesNormalClickListener(AppliesNormalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // 即将请求下一页时
    fragment.footerMoreText.setVisibility(View.GONE);
    fragment.footerProgressBar.setVisibility(View.VISIBLE);

    // pageNumber is read when the tap happens, so the fragment's current value picks the page.
    fragment.loadPage(fragment.pageNumber);
    NBSEventTraceEngine.onClickEventExit();
  }
}
