/*
 * Writes a picked industry into practiceCondition as a string id plus a name, and shows the name
 * in practiceIndustryText, leaving jobCondition untouched.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

/**
 * 订阅职位主页从事行业建立订阅条件回调
 */
class ModifyConditionIndustrySecondaryResultListener implements DictDialog2.SingleSelectListener {
    final ModifyConditionIndustrySecondaryClickListener clickListener;
    
    ModifyConditionIndustrySecondaryResultListener(ModifyConditionIndustrySecondaryClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    @Override
    public void onItemSelected(DictItem item) {
        clickListener.ui.practiceCondition.setProfession(String.valueOf(item.id));
        clickListener.ui.practiceCondition.setProfessionName(item.name);
        clickListener.ui.practiceIndustryText.setText(item.name);
        // Notifies GoudaChanceModifyConditionUI only after all three writes have landed, so the
        // change handler reads the new values.
        clickListener.ui.onConditionChanged();
    }
}
