/*
 * Opens the editor for a new work or education entry. It picks WorkExperienceEditUI or
 * EducationInfoEditUI from activity.type and uses request code 1, so the list activity receives
 * the result.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * "Add experience" click listener.
 */
class AddExperienceClickListener implements View.OnClickListener {
    final WorkOrEducationExperienceListActivity activity;

    AddExperienceClickListener(WorkOrEducationExperienceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A type other than "work" or "edu" opens nothing, but the trace enter and exit calls
        // still run as a pair.
        if ("work".equals(activity.type)) {
            Intent intent = new Intent();
            // Both editors get profileOrResumeType 0 in the same way.
            intent.putExtra("profileOrResumeType", 0);
            intent.setClass(activity.mContext, WorkExperienceEditUI.class);
            activity.startActivityForResult(intent, 1);
        } else if ("edu".equals(activity.type)) {
            Intent intent = new Intent();
            intent.putExtra("profileOrResumeType", 0);
            intent.setClass(activity.mContext, EducationInfoEditUI.class);
            activity.startActivityForResult(intent, 1);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
