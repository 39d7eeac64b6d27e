/*
 * Maps a picked salary item onto practiceCondition's salary, unit and name, then shows the name in
 * practiceSalaryText and notifies the screen.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

/**
 * 订阅职位主页薪资要求回调
 */
class ModifyConditionSalaryResultListener implements DictDialog2.SingleSelectListener {
    final ModifyConditionSalaryClickListener clickListener;
    
    ModifyConditionSalaryResultListener(ModifyConditionSalaryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemSelected(DictItem item) {
        // Default label, kept only when item.id is 0.
        String salaryName = "不限";
        // Id 0 sets both salary and unit to "0" and skips the parentId check below.
        if(item.id == 0){
            clickListener.ui.practiceCondition.setSalary("0");
            clickListener.ui.practiceCondition.setSalaryUnit("0");
        }else{
            // Ids -2 and -4 keep salary at "0" with units "2" and "4". Any other id becomes the
            // salary with unit "0" and the item's own name.
            if(item.id == -2){
                clickListener.ui.practiceCondition.setSalaryUnit("2");
                clickListener.ui.practiceCondition.setSalary("0");
                salaryName = "日薪不限";
            }else if(item.id == -4){
                clickListener.ui.practiceCondition.setSalaryUnit("4");
                clickListener.ui.practiceCondition.setSalary("0");
                salaryName = "月薪不限";
            }else{
                clickListener.ui.practiceCondition.setSalaryUnit("0");
                clickListener.ui.practiceCondition.setSalary(String.valueOf(item.id));
                salaryName = item.name;
            }
            
            // parentId 1 or 2 then overrides the unit. For example, id 5 with parentId 1 ends with
            // salary "5" and unit "2", while other parentIds keep the unit set above.
            if(item.parentId == 1){
                clickListener.ui.practiceCondition.setSalaryUnit("2");
            }else if(item.parentId == 2){
                clickListener.ui.practiceCondition.setSalaryUnit("4");
            }
        }
        clickListener.ui.practiceCondition.setSalaryName(salaryName);
        clickListener.ui.practiceSalaryText.setText(salaryName);
        clickListener.ui.onConditionChanged();
    }
}
