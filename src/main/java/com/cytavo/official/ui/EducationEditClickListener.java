/*
 * Click handler built by FeedResponseHandler with a prepared intent. It starts that intent for a
 * result with request code 101 from the switch-filter UI, inside trace hooks.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class EducationEditClickListener implements OnClickListener {
    FeedResponseHandler parent;
    Intent intent;

    EducationEditClickListener(FeedResponseHandler parent, Intent intent) {
        this.parent = parent;
        // The caller sets the intent's target class and extras before this listener is created.
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        parent.callback.ui.startActivityForResult(intent, 101);
        NBSEventTraceEngine.onClickEventExit();
    }

}
