/*
 * Opens the three-level position-function dialog for the industry tab. The choice goes to
 * DashanFilterPositionDialogSelectedListener, which fills industryJobType.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictManager;
import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 职位类别
 */
class DashanFilterPositionDialogClick implements View.OnClickListener {
	final DashanFilterUI filterUi;
	
	DashanFilterPositionDialogClick(DashanFilterUI filterUi) {
		this.filterUi = filterUi;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		
		DictDialogView dialog = DictDialogFactory.createDialog(DictDialogView.DialogType.THIRD_DICT_DIALOG, filterUi.mContext,
				DictManager.DictType.POSITION_FUNCTION);
		dialog.setTitle("职位类别");
		dialog.clearAll();
		// The setup matches the other position dialogs; only this listener, and so the field that
		// gets the pick, is different.
		dialog.setSingleSelectListener(new DashanFilterPositionDialogSelectedListener(this));
		dialog.dismiss2();
		
		NBSEventTraceEngine.onClickEventExit();
	}
}
