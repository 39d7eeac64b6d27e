/*
 * Opens a single-choice dialog over the NATURECOMPANY dictionary for SubscribeConditionActivity,
 * with its title string and false as the last argument.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SubscribeNatureClickListener implements View.OnClickListener {
    final SubscribeConditionActivity activity;

    SubscribeNatureClickListener(SubscribeConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Request type 11 is stored on the activity before showDictDialog runs, replacing any
        // value another picker left there.
        activity.dictRequestType = 11;
        activity.showDictDialog(
                DictDialogView.DialogType.SINGLE_DICT_DIALOG,
                DictManager.DictType.NATURECOMPANY, "公司性质", false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
