/*
 * Each click builds a new MULT_SELECT_THIRD_DICT_DIALOG over the POSITION_FUNCTION dictionary for
 * the internship job type. It attaches a list listener, JobTypePickedCallback, and does not call
 * clearAll() before dismiss2(). The chosen list returns through that callback to the screen.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictDialogView.DialogType;
import com.cytavo.official.dict.DictManager.DictType;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 岗位类别选择器
 */
class JobTypePickerClickListener implements View.OnClickListener {
    final GoudaChanceChangeConditionUI screen;

    JobTypePickerClickListener(GoudaChanceChangeConditionUI screen) {
	this.screen = screen;
    }

    @Override
    public void onClick(View v) {
	NBSEventTraceEngine.onClickEventEnter(v, this);
	DictDialogView dialog = DictDialogFactory.createDialog(DialogType.MULT_SELECT_THIRD_DICT_DIALOG, 
		screen.mContext, DictType.POSITION_FUNCTION);
	dialog.setTitle("职位类型");
	dialog.setListListener(new JobTypePickedCallback(this));
	dialog.dismiss2();
	NBSEventTraceEngine.onClickEventExit();
    }
}
