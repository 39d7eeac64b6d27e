/*
 * Writes a picked work-experience item into jobCondition as a string id and a name, and shows the
 * name in jobExperienceText.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

/**
 * 订阅职位主页工作年限回调
 */
class ModifyConditionWorkYearResultListener implements DictDialog2.SingleSelectListener {
    final ModifyConditionWorkYearClickListener clickListener;
    
    ModifyConditionWorkYearResultListener(ModifyConditionWorkYearClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemSelected(DictItem item) {
        clickListener.ui.jobCondition.setExperience(String.valueOf(item.id));
        clickListener.ui.jobCondition.setExperienceName(item.name);
        clickListener.ui.jobExperienceText.setText(item.name);
        // Runs last so the screen reacts to the completed update.
        clickListener.ui.onConditionChanged();
    }
}
