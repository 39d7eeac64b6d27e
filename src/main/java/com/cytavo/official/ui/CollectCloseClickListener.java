/*
 * Closes the mutual-interest prompt without chatting. It hides the prompt, then returns the same
 * COLLECT operation with RESULT_OK that the chat button sends, and finishes.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CollectCloseClickListener implements
        View.OnClickListener {
    final LbsJobInfoActivity activity;

    CollectCloseClickListener(LbsJobInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View arg0) {
        NBSEventTraceEngine.onClickEventEnter(arg0, this);
        {
            activity.collectPromptView.setVisibility(View.GONE);
            activity.resultIntent.putExtra("operation", "COLLECT");
            activity.setResult(Activity.RESULT_OK, activity.resultIntent);
            // setResult comes before finish so the caller receives the COLLECT operation.
            activity.finish();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
