/*
 * Opens the same INDUSTRY dictionary dialog as the job-side listener, but its
 * ModifyConditionIndustrySecondaryResultListener writes the choice into practiceCondition instead
 * of jobCondition.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 订阅职位主页从事行业建立订阅条件回调
 * */
class ModifyConditionIndustrySecondaryClickListener implements View.OnClickListener {
    final GoudaChanceModifyConditionUI ui;
    
    ModifyConditionIndustrySecondaryClickListener(GoudaChanceModifyConditionUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A new SECONDARY_DICT_DIALOG is built on each click. clearAll comes before attaching the
        // listener, and attaching comes before dismiss2.
        DictDialogView dialogIndustry = DictDialogFactory.createDialog(
                DictDialogView.DialogType.SECONDARY_DICT_DIALOG, ui.mContext,
                DictManager.DictType.INDUSTRY);
        dialogIndustry.setTitle("从事行业");
        dialogIndustry.clearAll();
        dialogIndustry.setSingleSelectListener(new ModifyConditionIndustrySecondaryResultListener(this));
        dialogIndustry.dismiss2();
        // Paired with onClickEventEnter so every click is traced as one span.
        NBSEventTraceEngine.onClickEventExit();
    }
}
