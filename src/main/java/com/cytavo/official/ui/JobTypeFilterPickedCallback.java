/*
 * Turns the multi-select job type list into the full-time condition's job type. The item ids,
 * joined by commas, become the stored value, and the names joined the same way become the label. A
 * null or empty list, or a single item with id 0, stores "0" with the label 不限. Every path ends in
 * validateConditions().
 */
package com.cytavo.official.ui;

import java.util.List;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

class JobTypeFilterPickedCallback implements DictDialog2.ListSelectListener {
    final JobTypeFilterPickerClickListener parent;

    JobTypeFilterPickedCallback(JobTypeFilterPickerClickListener parent) {
	this.parent = parent;
    }

    @Override
    public void onListChanged(List<DictItem> list) {
	if (list != null && !list.isEmpty()) {
	    if (list.size() == 1 && list.get(0).id == 0) {
		parent.screen.fullTimeCondition.setJobType("0");
		parent.screen.fullTimeJobTypeText.setText("不限");
		parent.screen.validateConditions();
	    } else {
		StringBuffer name = new StringBuffer();
		StringBuffer id = new StringBuffer();
		// For ids 12 and 34 named A and B this builds "12,34" and "A,B"; no comma is added after
		// the last item.
		for (int i = 0; i < list.size(); i++) {
		    name.append(list.get(i).name);
		    id.append(list.get(i).id);
		    if (i != list.size() - 1) {
			name.append(",");
			id.append(",");
		    }
		}
		parent.screen.fullTimeCondition.setJobType(id.toString());
		parent.screen.fullTimeJobTypeText.setText(name.toString());
		parent.screen.validateConditions();
	    }
	} else {
	    parent.screen.fullTimeCondition.setJobType("0");
	    parent.screen.fullTimeJobTypeText.setText("不限");
	    parent.screen.validateConditions();
	}
    }
}
