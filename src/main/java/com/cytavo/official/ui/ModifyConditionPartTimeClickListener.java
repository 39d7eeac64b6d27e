/*
 * Opens a SECONDARY_DICT_DIALOG over the PARTTIMEJOB dictionary for GoudaChanceModifyConditionUI
 * and passes the choice to ModifyConditionPartTimeResultListener, which fills the part-time
 * condition.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 订阅职位主页兼职类别点击回调
 */
class ModifyConditionPartTimeClickListener implements View.OnClickListener {
    final GoudaChanceModifyConditionUI ui;
    
    ModifyConditionPartTimeClickListener(GoudaChanceModifyConditionUI ui) {
        this.ui = ui;
    }
    
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Each click builds a new dialog and listener. The listener is set after clearAll and
        // before dismiss2.
        DictDialogView dialogPartTime = DictDialogFactory.createDialog(
                DictDialogView.DialogType.SECONDARY_DICT_DIALOG, ui.mContext,
                DictManager.DictType.PARTTIMEJOB);
        dialogPartTime.setTitle("兼职类别");
        dialogPartTime.clearAll();
        dialogPartTime.setSingleSelectListener(new ModifyConditionPartTimeResultListener(this));
        dialogPartTime.dismiss2();
        // Closes the trace span opened at the top of onClick.
        NBSEventTraceEngine.onClickEventExit();
    }
}
