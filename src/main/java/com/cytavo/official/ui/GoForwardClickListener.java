/*
 * On click, steps the activity's WebView forward one page when its history allows, then refreshes
 * the navigation button states.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class GoForwardClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    GoForwardClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (activity.mWebView.canGoForward()) {
            activity.mWebView.goForward();
        }
        // Runs even when no forward step was possible, so button states are refreshed on every
        // click.
        activity.checkNavigationBtnEnabled();
        NBSEventTraceEngine.onClickEventExit();
    }

}
