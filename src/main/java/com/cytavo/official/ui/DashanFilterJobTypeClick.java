/*
 * Opens the three-level position-function dictionary dialog titled for job category. The pick goes
 * to DashanFilterJobTypeSelectedListener, which fills the colleague tab's job type field.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.dict.DictManager;
import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DashanFilterJobTypeClick implements View.OnClickListener {
	final DashanFilterUI filterUi;
	
	DashanFilterJobTypeClick(DashanFilterUI filterUi) {
		this.filterUi = filterUi;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		DictDialogView dialog = DictDialogFactory.createDialog(DictDialogView.DialogType.THIRD_DICT_DIALOG, filterUi.mContext,
				DictManager.DictType.POSITION_FUNCTION);
		dialog.setTitle("职位类别");
		dialog.clearAll();
		// This listener is what sends the pick to the colleague tab rather than to the talent or
		// industry tab, which use the same dialog setup.
		dialog.setSingleSelectListener(new DashanFilterJobTypeSelectedListener(this));
		dialog.dismiss2();
		
		NBSEventTraceEngine.onClickEventExit();
	}
}
