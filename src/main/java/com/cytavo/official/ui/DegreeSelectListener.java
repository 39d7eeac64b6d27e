/*
 * Stores the item chosen in the degree dictionary dialog in ui.degree.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.Degree;
import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

/**
 * Single-select listener for the degree dict dialog.
 */
class DegreeSelectListener implements DictDialog2.SingleSelectListener {
    final WorkExperienceEditUI ui;

    DegreeSelectListener(WorkExperienceEditUI ui) {
        this.ui = ui;
    }

    @Override
    public void onItemSelected(DictItem item) {
        // A Degree object is created on the first selection. Later selections overwrite its id and
        // name in place.
        if (ui.degree == null) {
            ui.degree = new Degree();
        }
        ui.degree.setId(item.id);
        ui.degree.setName(item.name);
    }
}
