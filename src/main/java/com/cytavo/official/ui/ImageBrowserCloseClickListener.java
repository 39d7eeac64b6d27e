/*
 * Close button of the image browser, which finishes ImageBrowserActivity between click trace enter
 * and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 *         关闭图片浏览
 */
class ImageBrowserCloseClickListener implements View.OnClickListener {
    final ImageBrowserActivity activity;
    ImageBrowserCloseClickListener(ImageBrowserActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
