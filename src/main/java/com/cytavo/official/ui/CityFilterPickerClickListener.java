/*
 * Each click builds a new SECONDARY_DICT_DIALOG over the CITY1 dictionary for the full-time city
 * field. It titles the dialog, calls clearAll() and attaches a fresh CityFilterPickedCallback
 * before dismiss2() is called on it. The callback reaches the screen through this listener's
 * screen field, so that field must be set.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictDialogView.DialogType;
import com.cytavo.official.dict.DictManager.DictType;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 城市过滤选择器
 */
class CityFilterPickerClickListener implements View.OnClickListener {
    final GoudaChanceChangeConditionUI screen;

    CityFilterPickerClickListener(GoudaChanceChangeConditionUI screen) {
	this.screen = screen;
    }

    @Override
    public void onClick(View v) {
	NBSEventTraceEngine.onClickEventEnter(v, this);
	DictDialogView dialog = DictDialogFactory.createDialog(DialogType.SECONDARY_DICT_DIALOG, 
		screen.mContext, DictType.CITY1);
	dialog.setTitle("工作城市");
	dialog.clearAll();
	dialog.setSingleSelectListener(new CityFilterPickedCallback(this));
	dialog.dismiss2();
	NBSEventTraceEngine.onClickEventExit();
    }
}
