package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

/**
 * Single-select callback from the city dictionary dialog. It writes the chosen item's id as a
 * string and its name into the city view and label, then reports the change to the UI.
 */
class WorkCityCallback implements DictDialog2.SingleSelectListener {

    final WorkCityClickListener parent;

    WorkCityCallback(WorkCityClickListener worker) {
        this.parent = worker;
    }

    @Override
    public void onItemSelected(DictItem item) {
        parent.ui.cityView.setCity(String.valueOf(item.id));
        parent.ui.cityView.setCityName(item.name);
        parent.ui.cityText.setText(item.name);
        parent.ui.onConditionChanged();
    }
}
