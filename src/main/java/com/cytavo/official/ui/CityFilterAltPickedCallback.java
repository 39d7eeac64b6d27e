/*
 * Receives the city picked in the dictionary dialog and writes it into the part-time condition.
 * The item id becomes the stored city value and the item name becomes the label, then the screen
 * is revalidated.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

class CityFilterAltPickedCallback implements DictDialog2.SingleSelectListener {
    final CityFilterAltPickerClickListener parent;

    CityFilterAltPickedCallback(CityFilterAltPickerClickListener parent) {
	this.parent = parent;
    }

    @Override
    public void onItemSelected(DictItem item) {
	// 城市
	parent.screen.partTimeCondition.setCity(String.valueOf(item.id));
	parent.screen.partTimeCityText.setText(item.name);
	parent.screen.validateConditions();
    }
}
