/*
 * Stores the picked salary item's id as the full-time condition's salary and its name as the
 * label, then revalidates the screen; no unit is set here.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

class SalaryRangePickedCallback implements DictDialog2.SingleSelectListener {
    final SalaryRangePickerClickListener parent;

    SalaryRangePickedCallback(SalaryRangePickerClickListener parent) {
	this.parent = parent;
    }

    @Override
    public void onItemSelected(DictItem item) {
	// 薪资
	parent.screen.fullTimeCondition.setSalary(String.valueOf(item.id));
	parent.screen.fullTimeSalaryText.setText(item.name);
	parent.screen.validateConditions();
    }
}
