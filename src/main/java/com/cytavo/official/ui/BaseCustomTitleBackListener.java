/*
 * Click handler that calls onBackPressed on BaseCustomTitleActivity, so the activity's own back
 * handling runs.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class BaseCustomTitleBackListener implements View.OnClickListener {

    final BaseCustomTitleActivity titleActivity;

    BaseCustomTitleBackListener(BaseCustomTitleActivity titleActivity) {
        this.titleActivity = titleActivity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The back call sits inside the trace engine's enter and exit calls.
        titleActivity.onBackPressed();
        NBSEventTraceEngine.onClickEventExit();
    }
}
