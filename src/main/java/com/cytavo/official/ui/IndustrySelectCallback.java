/*
 * Single-select callback for the industry dialog that writes the picked item into DashanFilterUI.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

class IndustrySelectCallback implements DictDialog2.SingleSelectListener {
    IndustryDialogClickListener parent;

    IndustrySelectCallback(IndustryDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(DictItem item) {
        parent.ui.industryText.setText(item.name);
        // The id is kept in the tag while the text shows the name, and onFilterChanged runs only
        // after both are set.
        parent.ui.industryText.setTag(item.id);
        parent.ui.onFilterChanged();
    }

}
