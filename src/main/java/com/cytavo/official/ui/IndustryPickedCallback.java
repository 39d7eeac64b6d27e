/*
 * Writes the industry picked in the dictionary dialog into the internship condition's profession,
 * with the id as the stored value and the name as the label, then revalidates.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

class IndustryPickedCallback implements DictDialog2.SingleSelectListener {
    final IndustryPickerClickListener parent;

    IndustryPickedCallback(IndustryPickerClickListener parent) {
	this.parent = parent;
    }

    @Override
    public void onItemSelected(DictItem item) {
	// 从事行业
	parent.screen.internshipCondition.setProfession(String.valueOf(item.id));
	parent.screen.internshipIndustryText.setText(item.name);
	parent.screen.validateConditions();
    }
}
