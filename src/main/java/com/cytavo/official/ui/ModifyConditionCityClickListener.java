/*
 * Opens a SECONDARY_DICT_DIALOG over the CITY1 dictionary for GoudaChanceModifyConditionUI and
 * passes the choice to ModifyConditionCityResultListener, which fills the job condition's city.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 订阅职位主页工作城市点击回调
 */
class ModifyConditionCityClickListener implements View.OnClickListener {
    final GoudaChanceModifyConditionUI ui;
    
    ModifyConditionCityClickListener(GoudaChanceModifyConditionUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Each click builds a new dialog and listener. The listener is set after clearAll and
        // before dismiss2.
        DictDialogView dialogSecondCity = DictDialogFactory.createDialog(
                DictDialogView.DialogType.SECONDARY_DICT_DIALOG, ui.mContext,
                DictManager.DictType.CITY1);
        dialogSecondCity.setTitle("工作城市");
        dialogSecondCity.clearAll();
        dialogSecondCity.setSingleSelectListener(new ModifyConditionCityResultListener(this));
        dialogSecondCity.dismiss2();
        // Matches the onClickEventEnter at the top.
        NBSEventTraceEngine.onClickEventExit();
    }
}
