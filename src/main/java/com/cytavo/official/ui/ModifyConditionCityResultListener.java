/*
 * Writes a picked city into the job side of GoudaChanceModifyConditionUI: the id as a string and
 * the name into jobCondition, and the name into jobCityText.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

/**
 * 订阅职位主页城市建立订阅条件回调
 * */
class ModifyConditionCityResultListener implements DictDialog2.SingleSelectListener {
    final ModifyConditionCityClickListener clickListener;
    
    ModifyConditionCityResultListener(ModifyConditionCityClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemSelected(DictItem item) {
        clickListener.ui.jobCondition.setCity(String.valueOf(item.id));
        clickListener.ui.jobCondition.setCityName(item.name);
        clickListener.ui.jobCityText.setText(item.name);
        // Notifies the screen only after the condition and label both hold the new city.
        clickListener.ui.onConditionChanged();
    }
}
