/*
 * Writes the experience item picked in the dictionary dialog into the full-time condition, with
 * the id as the stored value and the name as the label, then revalidates the screen.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

class WorkExperiencePickedCallback implements DictDialog2.SingleSelectListener {
    final WorkExperiencePickerClickListener parent;

    WorkExperiencePickedCallback(WorkExperiencePickerClickListener parent) {
	this.parent = parent;
    }

    @Override
    public void onItemSelected(DictItem item) {
	// 工作经验
	parent.screen.fullTimeCondition.setExperience(String.valueOf(item.id));
	parent.screen.fullTimeExperienceText.setText(item.name);
	parent.screen.validateConditions();
    }
}
