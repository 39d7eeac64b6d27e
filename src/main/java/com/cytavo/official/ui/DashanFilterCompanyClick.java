/*
 * Opens a single-choice dialog of company names taken from the filter screen's workList, one entry
 * per work record in list order. DashanFilterCompanyChoiceListener handles the pick.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.CustomListDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 公司
 */
class DashanFilterCompanyClick implements View.OnClickListener {
	final DashanFilterUI filterUi;
	
	DashanFilterCompanyClick(DashanFilterUI filterUi) {
		this.filterUi = filterUi;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// When workList is null or empty, no dialog appears and the click does nothing else.
		if ((filterUi.workList != null) && (!filterUi.workList.isEmpty())) {
			String[] nameArray = new String[filterUi.workList.size()];
			for (int i = 0; i < filterUi.workList.size(); i++) {
				nameArray[i] = filterUi.workList.get(i).corpName;
			}

			CustomListDialog.Builder builder = new CustomListDialog.Builder(filterUi.mContext);
			builder.setTitle("公司");
			// The same nameArray goes to the listener so it can map the picked index back to a
			// name.
			builder.setItems(nameArray, new DashanFilterCompanyChoiceListener(this, nameArray));
			builder.create().show();
		}
		
		NBSEventTraceEngine.onClickEventExit();
	}
}
