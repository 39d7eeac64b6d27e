package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Click listener on GoudaChanceModifyConditionUI that builds a secondary dictionary dialog over
 * the CITY1 dictionary. It titles the dialog, calls clearAll and attaches WorkCityCallback, which
 * sends a picked city back to the UI.
 */
class WorkCityClickListener implements View.OnClickListener {

    final GoudaChanceModifyConditionUI ui;

    WorkCityClickListener(GoudaChanceModifyConditionUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        DictDialogView dialog = DictDialogFactory
                .createDialog(DictDialogView.DialogType.SECONDARY_DICT_DIALOG,
                        ui.mContext,
                        DictManager.DictType.CITY1);
        dialog.setTitle("工作城市");
        dialog.clearAll();
        // The callback reaches the UI through this listener's ui field, so the listener is passed
        // in rather than the UI.
        dialog.setSingleSelectListener(new WorkCityCallback(this));
        dialog.dismiss2();
        NBSEventTraceEngine.onClickEventExit();
    }
}
