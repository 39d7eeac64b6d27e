/*
 * Click handler that opens a secondary dictionary dialog listing industries for DashanFilterUI.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class IndustryDialogClickListener implements OnClickListener {
    DashanFilterUI ui;

    IndustryDialogClickListener(DashanFilterUI parent) {
        ui = parent;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A new dialog is built on each click, bound to the industry dictionary type.
        DictDialogView mDialog = DictDialogFactory.createDialog(DictDialogView.DialogType.SECONDARY_DICT_DIALOG,
                ui.mContext, DictManager.DictType.INDUSTRY);
        mDialog.setTitle("从事行业");
        // Clearing first drops any earlier selection, and the single-select callback writes the
        // chosen industry back into the UI.
        mDialog.clearAll();
        mDialog.setSingleSelectListener(new IndustrySelectCallback(this));
        mDialog.dismiss2();
        NBSEventTraceEngine.onClickEventExit();
    }

}
