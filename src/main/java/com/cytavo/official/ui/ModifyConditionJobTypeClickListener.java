/*
 * Opens a THIRD_DICT_DIALOG over the POSITION_FUNCTION dictionary for GoudaChanceModifyConditionUI
 * and passes the choice to ModifyConditionJobTypeResultListener, which fills the job condition's
 * job type.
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
class ModifyConditionJobTypeClickListener implements View.OnClickListener {
    final GoudaChanceModifyConditionUI ui;
    
    ModifyConditionJobTypeClickListener(GoudaChanceModifyConditionUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Each click builds a new dialog and listener. The listener is set after clearAll and
        // before dismiss2.
        DictDialogView dialogType = DictDialogFactory.createDialog(
                DictDialogView.DialogType.THIRD_DICT_DIALOG, ui.mContext,
                DictManager.DictType.POSITION_FUNCTION);
        dialogType.setTitle("职位类型");
        dialogType.clearAll();
        dialogType.setSingleSelectListener(new ModifyConditionJobTypeResultListener(this));
        dialogType.dismiss2();
        // Matches the onClickEventEnter at the top.
        NBSEventTraceEngine.onClickEventExit();
    }
}
