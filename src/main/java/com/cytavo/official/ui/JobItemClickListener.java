/*
 * Opens GoudaJobInfoUI for one row of the profile's position list, taking the job id from the
 * row's tag.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JobItemClickListener implements View.OnClickListener {
    final OtherPeopleHandler handler;

    JobItemClickListener(OtherPeopleHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(handler.activity.context, GoudaJobInfoUI.class);
        // OtherPeopleHandler sets the tag to job.jid before attaching this listener; toString
        // turns it into the "jid" string extra.
        intent.putExtra("jid", v.getTag().toString());
        handler.activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
