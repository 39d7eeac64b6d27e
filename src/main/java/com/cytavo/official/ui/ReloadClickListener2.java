/*
 * Makes the reload icon a two-state button: the Integer stored in its tag decides whether a click
 * stops the WebView's current load or reloads the page.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ReloadClickListener2 implements View.OnClickListener {

    final WebViewActivity activity;

    ReloadClickListener2(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // tag 1: page is loading, tag 2: page can be reloaded
        Integer state = (Integer) activity.ivReload.getTag();
        // Tags other than 1 and 2 do nothing, and the tag must be a non-null Integer before any
        // click, since both the cast and the unboxing throw otherwise.
        if (state == 1) {
            activity.mWebView.stopLoading();
        } else if (state == 2) {
            activity.mWebView.reload();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
