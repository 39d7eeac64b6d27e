/*
 * Opens a single-choice dialog over the PARTJIESUAN dictionary for SubscribeConditionActivity.
 * Unlike the other two dictionary pickers shown here, it passes true as the last argument.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SubscribeSettlementClickListener implements View.OnClickListener {
    final SubscribeConditionActivity activity;

    SubscribeSettlementClickListener(SubscribeConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Request type 10 replaces any value left by another picker before showDictDialog runs.
        activity.dictRequestType = 10;
        activity.showDictDialog(
                DictDialogView.DialogType.SINGLE_DICT_DIALOG,
                DictManager.DictType.PARTJIESUAN, "结算周期", true);
        NBSEventTraceEngine.onClickEventExit();
    }
}
