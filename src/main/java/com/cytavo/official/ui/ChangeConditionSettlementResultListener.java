/*
 * Copies a picked settlement period into GoudaChanceChangeConditionUI: its id as a string goes
 * into partTimeCondition's salary settling and its name into salarySettlingText.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

/**
 * 修改兼职条件 选择结算周期回调
 */
class ChangeConditionSettlementResultListener implements DictDialog2.SingleSelectListener {
    final ChangeConditionSettlementClickListener clickListener;
    
    ChangeConditionSettlementResultListener(ChangeConditionSettlementClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemSelected(DictItem item) {
        clickListener.ui.partTimeCondition.setSalarySettling(String.valueOf(item.id));
        clickListener.ui.salarySettlingText.setText(item.name);
        // Called after both writes, so the screen reacts to the new value and label.
        clickListener.ui.onConditionChanged();
    }
}
