/*
 * Writes a picked major into the classmate tab's major field, with its name as text and its id as
 * tag, then runs the filter check again.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictItem;
import com.cytavo.official.dict.DictDialog2;

class DashanFilterMajorSelectedListener implements DictDialog2.SingleSelectListener {
	final DashanFilterMajorClick clickListener;
	
	DashanFilterMajorSelectedListener(DashanFilterMajorClick clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onItemSelected(DictItem item) {
		clickListener.filterUi.classmateMajor.setText(item.name);
		// The confirm button sends this tag as the "major" parameter.
		clickListener.filterUi.classmateMajor.setTag(item.id);
		clickListener.filterUi.checkFilter();
	}
}
