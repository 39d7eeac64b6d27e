/*
 * Opens a SECONDARY_DICT_DIALOG over the PRACTICE_SALARY2 dictionary for
 * GoudaChanceModifyConditionUI and passes the choice to ModifyConditionSalaryResultListener, which
 * maps it onto practiceCondition's salary and unit.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 订阅职位主页薪资要求点击回调
 */
class ModifyConditionSalaryClickListener implements View.OnClickListener {
    final GoudaChanceModifyConditionUI ui;
    
    ModifyConditionSalaryClickListener(GoudaChanceModifyConditionUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Each click builds a new dialog and listener. The listener is set after clearAll and
        // before dismiss2.
        DictDialogView dialogJob = DictDialogFactory.createDialog(
                DictDialogView.DialogType.SECONDARY_DICT_DIALOG, ui.mContext,
                DictManager.DictType.PRACTICE_SALARY2);
        dialogJob.setTitle("薪资要求");
        dialogJob.clearAll();
        dialogJob.setSingleSelectListener(new ModifyConditionSalaryResultListener(this));
        dialogJob.dismiss2();
        // Matches the onClickEventEnter at the top.
        NBSEventTraceEngine.onClickEventExit();
    }
}
