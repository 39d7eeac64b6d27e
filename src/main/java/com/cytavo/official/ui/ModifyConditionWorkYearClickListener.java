/*
 * Opens a SINGLE_DICT_DIALOG over the WORKYEAR dictionary for GoudaChanceModifyConditionUI and
 * passes the choice to ModifyConditionWorkYearResultListener, which fills the job condition's
 * experience.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 订阅职位主页工作年限点击回调
 */
class ModifyConditionWorkYearClickListener implements View.OnClickListener {
    final GoudaChanceModifyConditionUI ui;
    
    ModifyConditionWorkYearClickListener(GoudaChanceModifyConditionUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Each click builds a new dialog and listener. The listener is set after clearAll and
        // before dismiss2.
        DictDialogView dialogWorkyear = DictDialogFactory.createDialog(
                DictDialogView.DialogType.SINGLE_DICT_DIALOG, ui.mContext,
                DictManager.DictType.WORKYEAR);
        dialogWorkyear.setTitle(" 工作经验");
        dialogWorkyear.clearAll();
        dialogWorkyear.setSingleSelectListener(new ModifyConditionWorkYearResultListener(this));
        dialogWorkyear.dismiss2();
        // Closes the trace span begun by onClickEventEnter.
        NBSEventTraceEngine.onClickEventExit();
    }
}
