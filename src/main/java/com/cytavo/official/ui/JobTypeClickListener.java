/*
 * Click handler that sets selectType to 1 and builds a single-choice dictionary dialog over
 * JOB_TYPE with the job-type title. The activity itself is set as the single-select listener, so
 * it must implement DictDialog2.SingleSelectListener, or the cast throws ClassCastException.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictManager;
import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictDialogView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 职位类型。
 */
class JobTypeClickListener implements View.OnClickListener {
    private final SubscribeConditionActivity activity;

    JobTypeClickListener(SubscribeConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.selectType = 1;
        DictDialogView single = DictDialogFactory.createDialog(
                DictDialogView.DialogType.SINGLE_DICT_DIALOG, activity.context, DictManager.DictType.JOB_TYPE);
        single.setTitle("职位类型");
        // Any nonzero jobType scrolls the dialog to tab 1; when jobType is zero the dialog keeps
        // its default tab.
        if (activity.jobType != 0) {
            single.scrollToTab(1);
        }
        single.setSingleSelectListener((DictDialog2.SingleSelectListener) activity);

        single.dismiss2();
        NBSEventTraceEngine.onClickEventExit();
    }
}
