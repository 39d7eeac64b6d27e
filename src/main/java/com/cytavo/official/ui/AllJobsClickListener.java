/*
 * Click listener that opens HrJobsActivity for the profile being shown, passing that profile's
 * otherUid as the "uid" extra; the trace enter and exit calls bracket the work.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AllJobsClickListener implements View.OnClickListener {
    final OtherPeopleHandler handler;

    AllJobsClickListener(OtherPeopleHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(handler.activity.context, HrJobsActivity.class);
        // otherUid is read when the click happens, not when the listener is built, so it reflects
        // the activity's current value.
        intent.putExtra("uid", handler.activity.otherUid);
        handler.activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
