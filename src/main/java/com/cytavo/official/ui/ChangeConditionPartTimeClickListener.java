/*
 * Opens a SECONDARY_DICT_DIALOG over the PARTTIMEJOB dictionary for GoudaChanceChangeConditionUI
 * and hands the single selection to a new ChangeConditionPartTimeResultListener, which writes it
 * back into the screen.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 修改兼职条件 兼职类别点击回调
 */
class ChangeConditionPartTimeClickListener implements View.OnClickListener {
    final GoudaChanceChangeConditionUI ui;

    ChangeConditionPartTimeClickListener(GoudaChanceChangeConditionUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A fresh dialog and result listener are built on every click, and nothing is kept between
        // clicks.
        DictDialogView dialogPartTime = DictDialogFactory.createDialog(
                DictDialogView.DialogType.SECONDARY_DICT_DIALOG, ui.mContext,
                DictManager.DictType.PARTTIMEJOB);
        dialogPartTime.setTitle("兼职类别");
        dialogPartTime.clearAll();
        dialogPartTime.setSingleSelectListener(new ChangeConditionPartTimeResultListener(this));
        dialogPartTime.dismiss2();
        // Closes the trace span opened by onClickEventEnter at the top.
        NBSEventTraceEngine.onClickEventExit();
    }
}
