/*
 * Writes a picked position function into the talent tab's positionView, with its name as text and
 * its id as tag, then runs the filter check again.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictItem;
import com.cytavo.official.dict.DictDialog2;

class DashanFilterPositionSelectedListener implements DictDialog2.SingleSelectListener {
	final DashanFilterPositionClick clickListener;
	
	DashanFilterPositionSelectedListener(DashanFilterPositionClick clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onItemSelected(DictItem item) {
		clickListener.filterUi.positionView.setText(item.name);
		// The confirm button sends this tag as the talent "jobType" parameter.
		clickListener.filterUi.positionView.setTag(item.id);
		clickListener.filterUi.checkFilter();
	}
}
