/*
 * Click handler that sets selectType to 5 and opens a single-choice dictionary dialog over
 * WORKYEAR with the work-experience title through showDictDialog, passing true as the last flag.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictManager;
import com.cytavo.official.dict.DictDialogView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 工作经验。
 */
class WorkYearClickListener2 implements View.OnClickListener {
    private final SubscribeConditionActivity activity;

    WorkYearClickListener2(SubscribeConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.selectType = 5;
        activity.showDictDialog(DictDialogView.DialogType.SINGLE_DICT_DIALOG, DictManager.DictType.WORKYEAR, "工作经验",
                true);
        NBSEventTraceEngine.onClickEventExit();
    }
}
