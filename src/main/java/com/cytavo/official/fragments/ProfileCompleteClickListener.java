/*
 * Handles the complete-profile choice in ProfessionalProfileCompleteDialog2. It logs an analytics
 * event, opens ProfileWebViewActivity on a resume edit guide page whose query carries the
 * fragment's jobIds, and dismisses the dialog.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.ui.ProfileWebViewActivity;
import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class ProfileCompleteClickListener implements View.OnClickListener {
    final JobInfoFragment fragment;
    final ProfessionalProfileCompleteDialog2 dialog;

    ProfileCompleteClickListener(JobInfoFragment fragment,
                                 ProfessionalProfileCompleteDialog2 dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MobclickAgent.onEvent(fragment.context, fragment.context.getResources().getString(
                                  R.string.profile_imperfect_notification_to_com));
        Intent intent = new Intent(fragment.context, ProfileWebViewActivity.class);
        intent.putExtra("hasShareBtn", false);
        // jobIds is appended by string concatenation, so a null value appears as the text "null"
        // in the query.
        intent.putExtra("url", "http://m.recruit.example/resume/edit/guide?type=2&jids=" + fragment.jobIds);
        // Request code 101 identifies this launch when its result returns to the fragment.
        fragment.startActivityForResult(intent, 101);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
