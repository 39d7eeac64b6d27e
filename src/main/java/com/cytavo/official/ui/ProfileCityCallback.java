/*
 * Writes a city picked from a dictionary dialog into the profile's city object, both id and name,
 * and shows the name in the city field.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

class ProfileCityCallback implements DictDialog2.SingleSelectListener {
    final BaseProfileInfoUI activity;

    ProfileCityCallback(BaseProfileInfoUI act) {
        activity = act;
    }

    @Override
    public void onItemSelected(DictItem item) {
        activity.city.setId(item.id);
        activity.city.setName(item.name);
        activity.cityText.setText(item.name);
    }
}
