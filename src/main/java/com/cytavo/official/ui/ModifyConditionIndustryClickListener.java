/*
 * Opens a SECONDARY_DICT_DIALOG over the INDUSTRY dictionary for GoudaChanceModifyConditionUI and
 * passes the choice to ModifyConditionIndustryResultListener, which fills the job condition's
 * profession.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 订阅职位主页从事行业点击建立订阅条件回调
 */
class ModifyConditionIndustryClickListener implements View.OnClickListener {
    final GoudaChanceModifyConditionUI ui;
    
    ModifyConditionIndustryClickListener(GoudaChanceModifyConditionUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Each click builds a new dialog and listener. The listener is set after clearAll and
        // before dismiss2.
        DictDialogView dialogJob = DictDialogFactory.createDialog(
                DictDialogView.DialogType.SECONDARY_DICT_DIALOG, ui.mContext,
                DictManager.DictType.INDUSTRY);
        dialogJob.setTitle("从事行业");
        dialogJob.clearAll();
        dialogJob.setSingleSelectListener(new ModifyConditionIndustryResultListener(this));
        dialogJob.dismiss2();
        // Matches the onClickEventEnter at the top.
        NBSEventTraceEngine.onClickEventExit();
    }
}
