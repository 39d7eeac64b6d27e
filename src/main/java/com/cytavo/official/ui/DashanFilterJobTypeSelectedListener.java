/*
 * Writes a picked position function into the colleague tab's job type field, with its name as text
 * and its id as tag, then runs the filter check again.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictItem;
import com.cytavo.official.dict.DictDialog2;

class DashanFilterJobTypeSelectedListener implements DictDialog2.SingleSelectListener {
	final DashanFilterJobTypeClick clickListener;
	
	DashanFilterJobTypeSelectedListener(DashanFilterJobTypeClick clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onItemSelected(DictItem item) {
		clickListener.filterUi.colleagueJobType.setText(item.name);
		// The confirm button later sends this tag as the colleague "jobType" parameter.
		clickListener.filterUi.colleagueJobType.setTag(item.id);
		clickListener.filterUi.checkFilter();
	}
}
