/*
 * Opens a single-choice dialog of school names taken from the filter screen's eduList, one entry
 * per education record in list order. DashanFilterSchoolChoiceListener handles the pick.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.CustomListDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 学校
 */
class DashanFilterSchoolClick implements View.OnClickListener {
	final DashanFilterUI filterUi;
	
	DashanFilterSchoolClick(DashanFilterUI filterUi) {
		this.filterUi = filterUi;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// When eduList is null or empty, no dialog appears and the click does nothing else.
		if ((filterUi.eduList != null) && (!filterUi.eduList.isEmpty())) {
			String[] nameArray = new String[filterUi.eduList.size()];
			for (int i = 0; i < filterUi.eduList.size(); i++) {
				nameArray[i] = filterUi.eduList.get(i).schoolName;
			}

			CustomListDialog.Builder builder = new CustomListDialog.Builder(filterUi.mContext);
			builder.setTitle("学校");
			// The same nameArray goes to the listener so it can map the picked index back to a
			// name.
			builder.setItems(nameArray, new DashanFilterSchoolChoiceListener(this, nameArray));
			builder.create().show();
		}

		NBSEventTraceEngine.onClickEventExit();
	}
}
