/*
 * Click handler for the work-city field of SubscribeConditionActivity: it opens a secondary
 * dictionary dialog over the CITY1 dictionary, between the trace enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictManager;
import com.cytavo.official.dict.DictDialogView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 城市。
 */
class CityClickListener implements View.OnClickListener {
    private final SubscribeConditionActivity activity;

    CityClickListener(SubscribeConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // selectType is written before the dialog opens; each condition listener uses its own
        // value, and 2 belongs to this one.
        activity.selectType = 2;
        activity.showDictDialog(DictDialogView.DialogType.SECONDARY_DICT_DIALOG, DictManager.DictType.CITY1, "工作城市",
                true);
        NBSEventTraceEngine.onClickEventExit();
    }
}
