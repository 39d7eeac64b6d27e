/*
 * On click, lets the web client react to the share tap when one exists, then schedules the native
 * share 30 ms later through ShareDelayRunnable and ShareRunnable.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShareClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    ShareClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (activity.myViewClient != null) {
            activity.myViewClient.onShareClick();
        }
        // Posted even when myViewClient is null, so activity.share still runs either way.
        activity.mHandler.postDelayed(new ShareDelayRunnable(this), 30);
        NBSEventTraceEngine.onClickEventExit();
    }

}
