/*
 * Edit handler for one WorkEducationAdapter row. It marks the row's entry with operationType 2 and
 * opens WorkExperienceEditUI or EducationInfoEditUI, according to the adapter's type, through the
 * owning activity with request code 1. The intent carries the entry, profileOrResumeType 0, and
 * the row position under clickIndex.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.WorkAndEdu;
import com.cytavo.official.ui.EducationInfoEditUI;
import com.cytavo.official.ui.WorkExperienceEditUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class EditExperienceClickListener implements View.OnClickListener {

    final WorkEducationAdapter adapter;

    final int position;

    final WorkAndEdu workAndEdu;

    EditExperienceClickListener(WorkEducationAdapter adapter,
            WorkAndEdu workAndEdu, int position) {
        this.adapter = adapter;
        this.workAndEdu = workAndEdu;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if ("work".equals(adapter.experienceType)) {
            Intent intent = new Intent();
            // Set before the entry is put into the intent so the extra carries 2; the field is
            // changed on the entry object this listener holds.
            workAndEdu.operationType = 2;
            intent.putExtra("usereducationinfo", workAndEdu);
            intent.putExtra("profileOrResumeType", 0);
            intent.putExtra("clickIndex", position);
            intent.setClass(adapter.context, WorkExperienceEditUI.class);
            // Sharing request code 1 with the add flow means the activity's result handler gets
            // both; clickIndex is what the intent adds for edits.
            adapter.activity.startActivityForResult(intent, 1);
        } else if ("edu".equals(adapter.experienceType)) {
            Intent intent = new Intent();
            workAndEdu.operationType = 2;
            intent.putExtra("usereducationinfo", workAndEdu);
            intent.putExtra("profileOrResumeType", 0);
            intent.putExtra("clickIndex", position);
            intent.setClass(adapter.context, EducationInfoEditUI.class);
            adapter.activity.startActivityForResult(intent, 1);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
