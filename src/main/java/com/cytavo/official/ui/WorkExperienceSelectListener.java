/*
 * Stores the item chosen in a dictionary dialog as ui.selectedId and ui.selectedName, shows the
 * name in selectedNameView, then refreshes addDefine.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

/**
 * Single-select listener for dict dialogs.
 */
class WorkExperienceSelectListener implements DictDialog2.SingleSelectListener {
    final WorkExperienceEditUI ui;

    WorkExperienceSelectListener(WorkExperienceEditUI ui) {
        this.ui = ui;
    }

    @Override
    public void onItemSelected(DictItem item) {
        ui.selectedId = item.id;
        ui.selectedName = item.name;
        ui.selectedNameView.setText(ui.selectedName);

        // The button refresh follows the stored selection. Mode 0 skips it, and other modes dim
        // addDefine and make it unclickable while isInputIncomplete() is true.
        if (ui.mode != 0) {
            if (ui.isInputIncomplete()) {
                ui.addDefine.setTextColor(ui.getResources().getColor(R.color.white_50));
                ui.addDefine.setClickable(false);
            } else {
                ui.addDefine.setTextColor(ui.getResources().getColor(R.color.white));
                ui.addDefine.setClickable(true);
            }
        }
    }
}
