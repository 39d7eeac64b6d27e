/*
 * On click, steps the activity's WebView back one page when its history allows, then refreshes the
 * navigation button states.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class GoBackClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    GoBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (activity.mWebView.canGoBack()) {
            activity.mWebView.goBack();
        }
        // Runs even when no back step was possible, so button states are refreshed on every click.
        activity.checkNavigationBtnEnabled();
        NBSEventTraceEngine.onClickEventExit();
    }

}
