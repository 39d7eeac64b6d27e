/*
 * Writes the city picked in the dictionary dialog into the internship condition, with the id as
 * the stored value and the name as the label, then revalidates the screen.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

class WorkCityPickedCallback implements DictDialog2.SingleSelectListener {
    final WorkCityPickerClickListener parent;

    WorkCityPickedCallback(WorkCityPickerClickListener parent) {
	this.parent = parent;
    }

    @Override
    public void onItemSelected(DictItem item) {
	// 工作地点
	parent.screen.internshipCondition.setCity(String.valueOf(item.id));
	parent.screen.internshipCityText.setText(item.name);
	parent.screen.validateConditions();
    }
}
