/*
 * Stores a dictionary item chosen in a dialog as the profile item, both id and name, then shows
 * the stored name in its text field.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

class ProfileItemCallback implements DictDialog2.SingleSelectListener {
    final BaseProfileInfoUI activity;

    ProfileItemCallback(BaseProfileInfoUI act) {
        activity = act;
    }

    @Override
    public void onItemSelected(DictItem item) {
        activity.profileItem.setId(item.id);
        activity.profileItem.setName(item.name);
        activity.profileItemText.setText(activity.profileItem.getName());
    }
}
