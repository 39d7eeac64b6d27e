/*
 * Opens a SINGLE_DICT_DIALOG over the PARTJIESUAN dictionary for GoudaChanceChangeConditionUI and
 * hands the single selection to a new ChangeConditionSettlementResultListener.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 修改兼职条件 结算周期点击回调
 */

class ChangeConditionSettlementClickListener implements View.OnClickListener {
    final GoudaChanceChangeConditionUI ui;
    
    ChangeConditionSettlementClickListener(GoudaChanceChangeConditionUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        DictDialogView dialogSalary = DictDialogFactory.createDialog(
                DictDialogView.DialogType.SINGLE_DICT_DIALOG, ui.mContext,
                DictManager.DictType.PARTJIESUAN);
        dialogSalary.setTitle("结算周期");
        // clearAll runs before the listener is attached and before dismiss2 is called, and a new
        // dialog is built on each click.
        dialogSalary.clearAll();
        dialogSalary.setSingleSelectListener(new ChangeConditionSettlementResultListener(this));
        dialogSalary.dismiss2();
        // Pairs with onClickEventEnter so the click is traced as one span.
        NBSEventTraceEngine.onClickEventExit();
    }
}
