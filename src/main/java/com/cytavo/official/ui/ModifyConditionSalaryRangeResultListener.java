/*
 * Writes a picked salary range into jobCondition as a string id and a name, and shows the name in
 * jobSalaryText. It does none of the unit mapping used for practiceCondition.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

/**
 * 订阅职位主页薪资范围建立订阅条件回调
 */
class ModifyConditionSalaryRangeResultListener implements DictDialog2.SingleSelectListener {
    final ModifyConditionSalaryRangeClickListener clickListener;
    
    ModifyConditionSalaryRangeResultListener(ModifyConditionSalaryRangeClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    @Override
    public void onItemSelected(DictItem item) {
        clickListener.ui.jobCondition.setSalary(String.valueOf(item.id));
        clickListener.ui.jobCondition.setSalaryName(item.name);
        clickListener.ui.jobSalaryText.setText(item.name);
        // Runs after the writes so the screen sees the new range.
        clickListener.ui.onConditionChanged();
    }
}
