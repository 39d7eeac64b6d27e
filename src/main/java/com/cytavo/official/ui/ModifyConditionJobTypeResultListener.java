/*
 * Writes a picked position type into jobCondition as a string id and a name, and shows the name in
 * jobTypeText.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

/**
 * 订阅职位主页职位类别回调
 * */
class ModifyConditionJobTypeResultListener implements DictDialog2.SingleSelectListener {
    final ModifyConditionJobTypeClickListener clickListener;
    
    ModifyConditionJobTypeResultListener(ModifyConditionJobTypeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemSelected(DictItem item) {
        clickListener.ui.jobCondition.setJobType(String.valueOf(item.id));
        clickListener.ui.jobCondition.setJobTypeName(item.name);
        clickListener.ui.jobTypeText.setText(item.name);
        // Called last so the screen reacts to the finished update.
        clickListener.ui.onConditionChanged();
    }
}
