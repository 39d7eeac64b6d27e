/*
 * Writes a picked position function into the industry tab's job type field, with its name as text
 * and its id as tag, then runs the filter check again.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictItem;
import com.cytavo.official.dict.DictDialog2;

class DashanFilterPositionDialogSelectedListener implements DictDialog2.SingleSelectListener {
	final DashanFilterPositionDialogClick clickListener;
	
	DashanFilterPositionDialogSelectedListener(DashanFilterPositionDialogClick clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onItemSelected(DictItem item) {
		clickListener.filterUi.industryJobType.setText(item.name);
		// The confirm button sends this tag as the industry "jobType" parameter.
		clickListener.filterUi.industryJobType.setTag(item.id);
		clickListener.filterUi.checkFilter();
	}
}
