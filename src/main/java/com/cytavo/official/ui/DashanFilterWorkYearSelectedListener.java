/*
 * Writes a picked work-year item into the talent tab's experience field, with its name as text and
 * its id as tag, then runs the filter check again.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictItem;
import com.cytavo.official.dict.DictDialog2;

class DashanFilterWorkYearSelectedListener implements DictDialog2.SingleSelectListener {
	final DashanFilterWorkYearClick clickListener;
	
	DashanFilterWorkYearSelectedListener(DashanFilterWorkYearClick clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onItemSelected(DictItem item) {
		clickListener.filterUi.talentExperience.setText(item.name);
		// The confirm button sends this tag as the talent "experience" parameter.
		clickListener.filterUi.talentExperience.setTag(item.id);
		clickListener.filterUi.checkFilter();
	}
}
