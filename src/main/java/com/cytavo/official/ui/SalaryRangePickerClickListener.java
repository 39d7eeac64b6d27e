/*
 * Each click builds a new SINGLE_DICT_DIALOG over the SALARY dictionary for the full-time salary
 * range. It titles the dialog, calls clearAll() and attaches a fresh SalaryRangePickedCallback
 * before dismiss2() is called on it. The callback reaches the screen through this listener's
 * screen field.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictDialogView.DialogType;
import com.cytavo.official.dict.DictManager.DictType;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 薪资范围选择
 */
class SalaryRangePickerClickListener implements View.OnClickListener {
    final GoudaChanceChangeConditionUI screen;

    SalaryRangePickerClickListener(GoudaChanceChangeConditionUI screen) {
	this.screen = screen;
    }

    @Override
    public void onClick(View v) {
	NBSEventTraceEngine.onClickEventEnter(v, this);
	DictDialogView dialog = DictDialogFactory.createDialog(DialogType.SINGLE_DICT_DIALOG, 
		screen.mContext, DictType.SALARY);
	dialog.setTitle(" 薪资范围");
	dialog.clearAll();
	dialog.setSingleSelectListener(new SalaryRangePickedCallback(this));
	dialog.dismiss2();
	NBSEventTraceEngine.onClickEventExit();
    }
}
