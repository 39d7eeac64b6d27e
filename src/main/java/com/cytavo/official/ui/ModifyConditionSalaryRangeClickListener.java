/*
 * Opens a SINGLE_DICT_DIALOG over the SALARY dictionary for GoudaChanceModifyConditionUI and
 * passes the choice to ModifyConditionSalaryRangeResultListener, which fills the job condition's
 * salary.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 订阅职位主页薪资范围建立订阅条件回调
 */
class ModifyConditionSalaryRangeClickListener implements View.OnClickListener {
    final GoudaChanceModifyConditionUI ui;
    
    ModifyConditionSalaryRangeClickListener(GoudaChanceModifyConditionUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Each click builds a new dialog and listener. The listener is set after clearAll and
        // before dismiss2.
        DictDialogView dialogSalary = DictDialogFactory.createDialog(
                DictDialogView.DialogType.SINGLE_DICT_DIALOG, ui.mContext,
                DictManager.DictType.SALARY);
        dialogSalary.setTitle(" 薪资范围");
        dialogSalary.clearAll();
        dialogSalary.setSingleSelectListener(new ModifyConditionSalaryRangeResultListener(this));
        dialogSalary.dismiss2();
        // Closes the trace span begun by onClickEventEnter.
        NBSEventTraceEngine.onClickEventExit();
    }
}
