/*
 * Opens a SECONDARY_DICT_DIALOG over the CITY1 dictionary for GoudaChanceModifyConditionUI and
 * sends the choice to ModifyConditionCityAltResultListener, which fills the part-time condition's
 * city.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 兼职条件 工作城市点击回调
 */
class ModifyConditionCityAltClickListener implements View.OnClickListener {
    final GoudaChanceModifyConditionUI ui;
    
    ModifyConditionCityAltClickListener(GoudaChanceModifyConditionUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Built anew on each click, with the result listener attached after clearAll and before
        // dismiss2.
        DictDialogView dialogSecondCity = DictDialogFactory.createDialog(
                DictDialogView.DialogType.SECONDARY_DICT_DIALOG, ui.mContext,
                DictManager.DictType.CITY1);
        dialogSecondCity.setTitle("工作城市");
        dialogSecondCity.clearAll();
        dialogSecondCity.setSingleSelectListener(new ModifyConditionCityAltResultListener(this));
        dialogSecondCity.dismiss2();
        // Closes the trace span begun by onClickEventEnter.
        NBSEventTraceEngine.onClickEventExit();
    }
}
