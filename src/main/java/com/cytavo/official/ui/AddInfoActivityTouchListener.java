/*
 * On every touch event in orgNameEdit, not just a tap, refilters corpNameAdapter with the field's
 * current text and opens the suggestion drop-down. Returning false lets the field still handle the
 * touch itself.
 */
package com.cytavo.official.ui;

import android.view.MotionEvent;
import android.view.View;

class AddInfoActivityTouchListener implements View.OnTouchListener {

    final AddInfoActivity activity;

    AddInfoActivityTouchListener(AddInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.corpNameAdapter.getFilter().filter(activity.orgNameEdit.getText());
        activity.orgNameEdit.showDropDown();
        return false;
    }
}
