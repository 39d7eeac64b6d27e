/*
 * Click handler that sets selectType to 8 and opens a secondary dictionary dialog over
 * PRACTICE_SALARY2 with the salary-requirement title through showDictDialog, passing false as the
 * last flag.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictManager;
import com.cytavo.official.dict.DictDialogView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 薪资要求。
 */
class SalaryRequirementClickListener implements View.OnClickListener {
    private final SubscribeConditionActivity activity;

    SalaryRequirementClickListener(SubscribeConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.selectType = 8;
        activity.showDictDialog(DictDialogView.DialogType.SECONDARY_DICT_DIALOG, DictManager.DictType.PRACTICE_SALARY2,
                "薪资要求", false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
