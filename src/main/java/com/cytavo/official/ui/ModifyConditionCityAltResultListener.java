/*
 * Writes a picked city into the part-time side of GoudaChanceModifyConditionUI: id and name into
 * partTimeCondition, and the name into partTimeCityText.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

/**
 * 兼职条件 工作城市回调
 */
class ModifyConditionCityAltResultListener implements DictDialog2.SingleSelectListener {
    final ModifyConditionCityAltClickListener clickListener;
    
    ModifyConditionCityAltResultListener(ModifyConditionCityAltClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    @Override
    public void onItemSelected(DictItem item) {
        // The id goes in as a string and the name is stored next to it. onConditionChanged runs
        // only after all three writes.
        clickListener.ui.partTimeCondition.setCity(String.valueOf(item.id));
        clickListener.ui.partTimeCondition.setCityName(item.name);
        clickListener.ui.partTimeCityText.setText(item.name);
        clickListener.ui.onConditionChanged();
    }
}
