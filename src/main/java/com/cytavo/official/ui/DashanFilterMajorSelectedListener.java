package com.cytavo.official.ui;

import com.cytavo.official.dict.DictItem;
import com.cytavo.official.dict.DictSelectDialog;

class DashanFilterMajorSelectedListener implements DictSelectDialog.SingleSelectListener {
	final DashanFilterMajorClick clickListener;
	
	DashanFilterMajorSelectedListener(DashanFilterMajorClick clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onItemSelected(DictItem item) {
		clickListener.filterUi.classmateMajor.setText(item.name);
		// The id tag is the major sent on confirm; checkFilter() re-checks the form afterward.
		clickListener.filterUi.classmateMajor.setTag(item.id);
		clickListener.filterUi.checkFilter();
	}
}
