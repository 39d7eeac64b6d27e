/*
 * Opens a two-level dictionary dialog of student majors. The chosen item goes to
 * DashanFilterMajorSelectedListener, which fills the classmate tab's major field.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictManager;
import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 专业
 */
class DashanFilterMajorClick implements View.OnClickListener {
	final DashanFilterUI filterUi;
	
	DashanFilterMajorClick(DashanFilterUI filterUi) {
		this.filterUi = filterUi;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The major picker uses the two-level dialog type, while the position pickers use the
		// three-level type.
		DictDialogView dialog = DictDialogFactory.createDialog(DictDialogView.DialogType.SECONDARY_DICT_DIALOG,
				filterUi.mContext, DictManager.DictType.ASSETS_STU_MAJOR);
		dialog.setTitle("专业");
		dialog.clearAll();
		dialog.setSingleSelectListener(new DashanFilterMajorSelectedListener(this));
		dialog.dismiss2();
		
		NBSEventTraceEngine.onClickEventExit();
	}
}
