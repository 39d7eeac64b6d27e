/*
 * Writes the industry picked in the dictionary dialog into the full-time condition's profession,
 * with the id as the stored value and the name as the label, then revalidates the screen.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

class IndustryFilterPickedCallback implements DictDialog2.SingleSelectListener {
    final IndustryFilterPickerClickListener parent;

    IndustryFilterPickedCallback(IndustryFilterPickerClickListener parent) {
	this.parent = parent;
    }

    @Override
    public void onItemSelected(DictItem item) {
	// 从事行业
	parent.screen.fullTimeCondition.setProfession(String.valueOf(item.id));
	parent.screen.fullTimeIndustryText.setText(item.name);
	parent.screen.validateConditions();
    }
}
