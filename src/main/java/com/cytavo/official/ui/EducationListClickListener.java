/*
 * On click, opens WorkOrEducationExperienceListActivity with "which" set to "edu", handing over
 * the activity's education list as a Serializable extra.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

/**
 * ProfilesActivity教育经历点击监听器
 */
class EducationListClickListener implements View.OnClickListener {

    ProfilesActivity activity;

    EducationListClickListener(ProfilesActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(activity.mContext, WorkOrEducationExperienceListActivity.class);
        intent.putExtra("which", "edu");
        // The cast needs eduExpList to be Serializable; any other non-null list type throws
        // ClassCastException when clicked.
        intent.putExtra("educationList", (Serializable) activity.eduExpList);
        activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
