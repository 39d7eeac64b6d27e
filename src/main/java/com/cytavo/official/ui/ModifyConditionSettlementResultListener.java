/*
 * Writes a picked settlement period into partTimeCondition as a string id and a name, and shows
 * the name in partTimeSettlingText.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

/**
 * 兼职条件 结算周期回调
 */
class ModifyConditionSettlementResultListener implements DictDialog2.SingleSelectListener {
    final ModifyConditionSettlementClickListener clickListener;
    
    ModifyConditionSettlementResultListener(ModifyConditionSettlementClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemSelected(DictItem item) {
        clickListener.ui.partTimeCondition.setSalarySettling(String.valueOf(item.id));
        clickListener.ui.partTimeCondition.setSalarySettlingName(item.name);
        clickListener.ui.partTimeSettlingText.setText(item.name);
        // Called after the writes so the screen sees the new settlement.
        clickListener.ui.onConditionChanged();
    }
}
