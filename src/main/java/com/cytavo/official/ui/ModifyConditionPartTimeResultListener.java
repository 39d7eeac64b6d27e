/*
 * Writes a picked part-time category into partTimeCondition as a string id and a name, and shows
 * the name in partTimeProfessionText.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

/**
 * 订阅职位主页兼职类别回调
 * */
class ModifyConditionPartTimeResultListener implements DictDialog2.SingleSelectListener {
    final ModifyConditionPartTimeClickListener clickListener;
    
    ModifyConditionPartTimeResultListener(ModifyConditionPartTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemSelected(DictItem item) {
        clickListener.ui.partTimeCondition.setPartTimeProfession(String.valueOf(item.id));
        clickListener.ui.partTimeCondition.setPartTimeProfessionName(item.name);
        clickListener.ui.partTimeProfessionText.setText(item.name);
        // Notifies the screen last, once the condition and label agree.
        clickListener.ui.onConditionChanged();
    }
}
