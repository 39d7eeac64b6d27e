/*
 * Writes a picked work-year item into the industry tab's experience field, with its name as text
 * and its id as tag, then runs the filter check again.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictItem;
import com.cytavo.official.dict.DictDialog2;

class DashanFilterWorkYearDialogSelectedListener implements DictDialog2.SingleSelectListener {
	final DashanFilterWorkYearDialogClick clickListener;
	
	DashanFilterWorkYearDialogSelectedListener(DashanFilterWorkYearDialogClick clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onItemSelected(DictItem item) {
		clickListener.filterUi.industryExperience.setText(item.name);
		// The confirm button sends this tag as the industry "experience" parameter.
		clickListener.filterUi.industryExperience.setTag(item.id);
		clickListener.filterUi.checkFilter();
	}
}
