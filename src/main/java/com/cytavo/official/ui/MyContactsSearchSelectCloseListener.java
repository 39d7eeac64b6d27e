/*
 * Closes the search-and-select screen when its close control is tapped, with the click wrapped in
 * trace calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MyContactsSearchSelectCloseListener implements View.OnClickListener {
    final MyContactsSearchSelectActivity activity;

    MyContactsSearchSelectCloseListener(MyContactsSearchSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Only finishes the activity; it sets no result here.
        this.activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
