/*
 * Opens a secondary dictionary dialog over the PARTTIMEJOB entries for SubscribeConditionActivity,
 * with its title string and false as the last argument.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SubscribeSecondaryDictClickListener implements View.OnClickListener {
    final SubscribeConditionActivity activity;

    SubscribeSecondaryDictClickListener(SubscribeConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Request type 9 is stored before showDictDialog runs, replacing any value another picker
        // left there.
        activity.dictRequestType = 9;
        activity.showDictDialog(
                DictDialogView.DialogType.SECONDARY_DICT_DIALOG,
                DictManager.DictType.PARTTIMEJOB, "兼职类别", false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
