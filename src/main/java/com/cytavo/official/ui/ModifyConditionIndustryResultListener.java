/*
 * Writes a picked industry into jobCondition as a profession id, turned to a string, and a
 * profession name, and shows the name in jobIndustryText.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

/**
 * 订阅职位主页从事行业回调
 * */
class ModifyConditionIndustryResultListener implements DictDialog2.SingleSelectListener {
    final ModifyConditionIndustryClickListener clickListener;
    
    ModifyConditionIndustryResultListener(ModifyConditionIndustryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemSelected(DictItem item) {
        clickListener.ui.jobCondition.setProfession(String.valueOf(item.id));
        clickListener.ui.jobCondition.setProfessionName(item.name);
        clickListener.ui.jobIndustryText.setText(item.name);
        // Runs after the writes so the screen sees the new profession.
        clickListener.ui.onConditionChanged();
    }
}
