/*
 * Opens a SINGLE_DICT_DIALOG over the PARTJIESUAN dictionary for GoudaChanceModifyConditionUI and
 * passes the choice to ModifyConditionSettlementResultListener, which fills the part-time
 * condition's settlement.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 兼职条件 结算周期点击回调
 */
class ModifyConditionSettlementClickListener implements View.OnClickListener {
    final GoudaChanceModifyConditionUI ui;
    
    ModifyConditionSettlementClickListener(GoudaChanceModifyConditionUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Each click builds a new dialog and listener. The listener is set after clearAll and
        // before dismiss2.
        DictDialogView dialogSalary = DictDialogFactory.createDialog(
                DictDialogView.DialogType.SINGLE_DICT_DIALOG, ui.mContext,
                DictManager.DictType.PARTJIESUAN);
        dialogSalary.setTitle("结算周期");
        dialogSalary.clearAll();
        dialogSalary.setSingleSelectListener(new ModifyConditionSettlementResultListener(this));
        dialogSalary.dismiss2();
        // Closes the trace span begun by onClickEventEnter.
        NBSEventTraceEngine.onClickEventExit();
    }
}
