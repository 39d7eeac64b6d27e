/*
 * Copies a picked part-time category into GoudaChanceChangeConditionUI: the id, turned to a
 * string, goes into partTimeCondition and the name into partTimeProfessionText.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

/**
 * 修改兼职条件 选择兼职类别回调
 * */
class ChangeConditionPartTimeResultListener implements DictDialog2.SingleSelectListener {
    final ChangeConditionPartTimeClickListener clickListener;
    
    ChangeConditionPartTimeResultListener(ChangeConditionPartTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemSelected(DictItem item) {
        clickListener.ui.partTimeCondition.setPartTimeProfession(String.valueOf(item.id));
        clickListener.ui.partTimeProfessionText.setText(item.name);
        // Runs last so the screen is notified after both the condition and the label are updated.
        clickListener.ui.onConditionChanged();
    }
}
