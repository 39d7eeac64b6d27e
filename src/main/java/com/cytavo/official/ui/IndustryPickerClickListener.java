/*
 * Each click builds a new SECONDARY_DICT_DIALOG over the INDUSTRY dictionary for the internship
 * industry field. It titles the dialog, calls clearAll() and attaches a fresh
 * IndustryPickedCallback before dismiss2() is called on it. The callback reaches the screen
 * through this listener's screen field.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictDialogView.DialogType;
import com.cytavo.official.dict.DictManager.DictType;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 从事行业选择器
 */
class IndustryPickerClickListener implements View.OnClickListener {
    final GoudaChanceChangeConditionUI screen;

    IndustryPickerClickListener(GoudaChanceChangeConditionUI screen) {
	this.screen = screen;
    }

    @Override
    public void onClick(View v) {
	NBSEventTraceEngine.onClickEventEnter(v, this);
	DictDialogView dialog = DictDialogFactory.createDialog(DialogType.SECONDARY_DICT_DIALOG, 
		screen.mContext, DictType.INDUSTRY);
	dialog.setTitle("从事行业");
	dialog.clearAll();
	dialog.setSingleSelectListener(new IndustryPickedCallback(this));
	dialog.dismiss2();
	NBSEventTraceEngine.onClickEventExit();
    }
}
