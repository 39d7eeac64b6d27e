/*
 * Each click builds a new SECONDARY_DICT_DIALOG over the PRACTICE_SALARY2 dictionary for the
 * internship salary. It titles the dialog, calls clearAll() and attaches a fresh
 * SalaryPickedCallback before dismiss2() is called on it. The callback reaches the screen through
 * this listener's screen field.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictDialogView.DialogType;
import com.cytavo.official.dict.DictManager.DictType;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 薪资选择器
 */
class SalaryPickerClickListener implements View.OnClickListener {
    final GoudaChanceChangeConditionUI screen;

    SalaryPickerClickListener(GoudaChanceChangeConditionUI screen) {
	this.screen = screen;
    }

    @Override
    public void onClick(View v) {
	NBSEventTraceEngine.onClickEventEnter(v, this);
	DictDialogView dialog = DictDialogFactory.createDialog(DialogType.SECONDARY_DICT_DIALOG, 
		screen.mContext, DictType.PRACTICE_SALARY2);
	dialog.setTitle("薪资要求");
	dialog.clearAll();
	dialog.setSingleSelectListener(new SalaryPickedCallback(this));
	dialog.dismiss2();
	NBSEventTraceEngine.onClickEventExit();
    }
}
