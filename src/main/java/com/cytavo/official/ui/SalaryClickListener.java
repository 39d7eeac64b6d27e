/*
 * Click handler that sets selectType to 4 and opens a single-choice dictionary dialog over SALARY
 * with the salary-range title through showDictDialog, passing true as the last flag.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictManager;
import com.cytavo.official.dict.DictDialogView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 薪资范围。
 */
class SalaryClickListener implements View.OnClickListener {
    private final SubscribeConditionActivity activity;

    SalaryClickListener(SubscribeConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.selectType = 4;
        activity.showDictDialog(DictDialogView.DialogType.SINGLE_DICT_DIALOG, DictManager.DictType.SALARY, "薪资范围",
                true);
        NBSEventTraceEngine.onClickEventExit();
    }
}
