/*
 * Back-button click for ApplyBackListStudentActivity that routes through onBackPressed.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ApplyBackListStudentBackListener implements View.OnClickListener {

    final ApplyBackListStudentActivity studentListActivity;

    ApplyBackListStudentBackListener(ApplyBackListStudentActivity studentListActivity) {
        this.studentListActivity = studentListActivity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Delegating to onBackPressed rather than calling finish lets any back handling the
        // activity overrides run as well.
        studentListActivity.onBackPressed();
        NBSEventTraceEngine.onClickEventExit();
    }

}
