/*
 * Opens the single-level work-year dictionary dialog for the talent tab. The choice goes to
 * DashanFilterWorkYearSelectedListener, which fills talentExperience.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictManager;
import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 工作年限
 */
class DashanFilterWorkYearClick implements View.OnClickListener {
	final DashanFilterUI filterUi;
	
	DashanFilterWorkYearClick(DashanFilterUI filterUi) {
		this.filterUi = filterUi;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		
		DictDialogView dialog = DictDialogFactory.createDialog(DictDialogView.DialogType.SINGLE_DICT_DIALOG, filterUi.mContext,
				DictManager.DictType.WORKYEAR);
		dialog.setTitle(" 工作经验");
		dialog.clearAll();
		// This listener is what sends the pick to the talent tab; the industry tab uses an
		// otherwise identical dialog with its own listener.
		dialog.setSingleSelectListener(new DashanFilterWorkYearSelectedListener(this));
		dialog.dismiss2();
		
		NBSEventTraceEngine.onClickEventExit();
	}
}
