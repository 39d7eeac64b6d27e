/*
 * Handles the add button of the work and education list. For the adapter's "work" or "edu" type,
 * it shows a toast once ten or more entries exist. Otherwise it opens the matching edit screen
 * through the owning activity, with request code 1 and profileOrResumeType 0. Any other type does
 * nothing beyond the click tracing.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.EducationInfoEditUI;
import com.cytavo.official.ui.WorkExperienceEditUI;
import com.cytavo.official.widget.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AddExperienceClickListener implements View.OnClickListener {

    final WorkEducationAdapter owner;

    AddExperienceClickListener(WorkEducationAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // 最多允许添加10条经历
        if ("work".equals(owner.experienceType)) {
            // getCount is the adapter's current row count, so with exactly 10 rows the add is
            // refused and no screen opens.
            if (owner.getCount() >= 10) {
                ToastUtil.showToast(owner.context, "最多只能添加10条工作经历");
            } else {
                Intent intent = new Intent();
                intent.putExtra("profileOrResumeType", 0);
                intent.setClass(owner.context, WorkExperienceEditUI.class);
                // Started from the adapter's activity rather than its context, so the result comes
                // back to that activity's onActivityResult under request code 1.
                owner.activity.startActivityForResult(intent, 1);
            }
        } else if ("edu".equals(owner.experienceType)) {
            if (owner.getCount() >= 10) {
                ToastUtil.showToast(owner.context, "最多只能添加10条教育经历");
            } else {
                Intent intent = new Intent();
                intent.putExtra("profileOrResumeType", 0);
                intent.setClass(owner.context, EducationInfoEditUI.class);
                owner.activity.startActivityForResult(intent, 1);
            }

        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
