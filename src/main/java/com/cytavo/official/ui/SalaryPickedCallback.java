/*
 * Maps the picked internship salary item to a salary value, a salary unit and a label. Id 0 stores
 * salary "0" and unit "0" with the label 不限. Ids -2 and -4 store salary "0" with unit "2" or "4"
 * and their own labels. Any other id is stored as the salary, with the item name as the label.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

class SalaryPickedCallback implements DictDialog2.SingleSelectListener {
    final SalaryPickerClickListener parent;

    SalaryPickedCallback(SalaryPickerClickListener parent) {
	this.parent = parent;
    }

    @Override
    public void onItemSelected(DictItem item) {
	// 薪资要求
	String name = "不限";
	if (item.id == 0) {
	    parent.screen.internshipCondition.setSalary("0");
	    parent.screen.internshipCondition.setSalaryUnit("0");
	} else {
	    if (item.id == -2) {
		// 日薪不限
		name = "日薪不限";
		parent.screen.internshipCondition.setSalaryUnit("2");
		parent.screen.internshipCondition.setSalary("0");
	    } else if (item.id == -4) {
		// 月薪不限
		name = "月薪不限";
		parent.screen.internshipCondition.setSalaryUnit("4");
		parent.screen.internshipCondition.setSalary("0");
	    } else {
		parent.screen.internshipCondition.setSalaryUnit("0");
		parent.screen.internshipCondition.setSalary(String.valueOf(item.id));
		name = item.name;
	    }
	    // For any non-zero id the parent id can override the unit set above: parent 1 forces "2"
	    // and parent 2 forces "4". For example, id 3000 under parent 2 ends as salary "3000" with
	    // unit "4". Other parents keep the earlier unit.
	    if (item.parentId == 1) {
		parent.screen.internshipCondition.setSalaryUnit("2");
	    } else if (item.parentId == 2) {
		parent.screen.internshipCondition.setSalaryUnit("4");
	    }
	}

	parent.screen.internshipSalaryText.setText(name);
	parent.screen.validateConditions();
    }
}
