/*
 * Writes a picked position type into practiceCondition as a string id plus a name, and shows the
 * name in practiceJobTypeText. jobCondition is left as it was.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

/**
 * 订阅职位主页职位类别回调
 */
class ModifyConditionJobTypeSecondaryResultListener implements DictDialog2.SingleSelectListener {
    final ModifyConditionJobTypeSecondaryClickListener clickListener;
    
    ModifyConditionJobTypeSecondaryResultListener(ModifyConditionJobTypeSecondaryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemSelected(DictItem item) {
        clickListener.ui.practiceCondition.setJobType(String.valueOf(item.id));
        clickListener.ui.practiceCondition.setJobTypeName(item.name);
        clickListener.ui.practiceJobTypeText.setText(item.name);
        // Runs after the three writes so the screen sees the new type.
        clickListener.ui.onConditionChanged();
    }
}
