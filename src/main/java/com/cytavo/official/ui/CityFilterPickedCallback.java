/*
 * Writes the city picked in the dictionary dialog into the full-time condition, with the id as the
 * stored value and the name as the label, then revalidates the screen.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

class CityFilterPickedCallback implements DictDialog2.SingleSelectListener {
    final CityFilterPickerClickListener parent;

    CityFilterPickedCallback(CityFilterPickerClickListener parent) {
	this.parent = parent;
    }

    @Override
    public void onItemSelected(DictItem item) {
	// 工作位置
	parent.screen.fullTimeCondition.setCity(String.valueOf(item.id));
	parent.screen.fullTimeCityText.setText(item.name);
	parent.screen.validateConditions();
    }
}
