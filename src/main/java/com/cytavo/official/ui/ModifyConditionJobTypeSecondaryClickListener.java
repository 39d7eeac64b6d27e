/*
 * Opens the same THIRD_DICT_DIALOG over POSITION_FUNCTION as the job-side listener, but its
 * ModifyConditionJobTypeSecondaryResultListener writes the choice into practiceCondition.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 订阅职位主页职位类别点击回调
 */
class ModifyConditionJobTypeSecondaryClickListener implements View.OnClickListener {
    final GoudaChanceModifyConditionUI ui;

    ModifyConditionJobTypeSecondaryClickListener(GoudaChanceModifyConditionUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A new dialog is built per click. clearAll comes before attaching the listener, and
        // attaching comes before dismiss2.
        DictDialogView dialogType = DictDialogFactory.createDialog(
                DictDialogView.DialogType.THIRD_DICT_DIALOG, ui.mContext,
                DictManager.DictType.POSITION_FUNCTION);
        dialogType.setTitle("职位类型");
        dialogType.clearAll();
        dialogType.setSingleSelectListener(new ModifyConditionJobTypeSecondaryResultListener(this));
        dialogType.dismiss2();
        // Closes the trace span opened at the top of onClick.
        NBSEventTraceEngine.onClickEventExit();
    }
}
