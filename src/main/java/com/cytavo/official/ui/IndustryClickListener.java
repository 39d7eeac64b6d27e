/*
 * Click handler that sets selectType to 3 and opens a secondary dictionary dialog over the
 * INDUSTRY dictionary with the industry title. It passes false as the last flag, where the city
 * listener passes true.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictManager;
import com.cytavo.official.dict.DictDialogView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 从事行业。
 */
class IndustryClickListener implements View.OnClickListener {
    private final SubscribeConditionActivity activity;

    IndustryClickListener(SubscribeConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.selectType = 3;
        activity.showDictDialog(DictDialogView.DialogType.SECONDARY_DICT_DIALOG, DictManager.DictType.INDUSTRY, "从事行业",
                false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
