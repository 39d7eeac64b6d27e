/*
 * Each click builds a new SINGLE_DICT_DIALOG over the WORKYEAR dictionary for the full-time
 * experience field. It titles the dialog, calls clearAll() and attaches a fresh
 * WorkExperiencePickedCallback before dismiss2() is called on it. The callback reaches the screen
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
 * 工作经验选择器
 */
class WorkExperiencePickerClickListener implements View.OnClickListener {
    final GoudaChanceChangeConditionUI screen;

    WorkExperiencePickerClickListener(GoudaChanceChangeConditionUI screen) {
	this.screen = screen;
    }

    @Override
    public void onClick(View v) {
	NBSEventTraceEngine.onClickEventEnter(v, this);
	DictDialogView dialog = DictDialogFactory.createDialog(DialogType.SINGLE_DICT_DIALOG, 
		screen.mContext, DictType.WORKYEAR);
	dialog.setTitle(" 工作经验");
	dialog.clearAll();
	dialog.setSingleSelectListener(new WorkExperiencePickedCallback(this));
	dialog.dismiss2();
	NBSEventTraceEngine.onClickEventExit();
    }
}
