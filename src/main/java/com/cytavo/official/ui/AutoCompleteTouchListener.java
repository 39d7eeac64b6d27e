/*
 * Reopens the suggestion dropdown on touch when the field has text and suggestions exist.
 */
package com.cytavo.official.ui;

import android.view.MotionEvent;
import android.view.View;

class AutoCompleteTouchListener implements View.OnTouchListener {
    final EducationInfoEditUI activity;

    AutoCompleteTouchListener(EducationInfoEditUI ui) {
        this.activity = ui;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (activity.autoCompleteView.getText().length() != 0 && activity.suggestAdapter.getCount() != 0) {
            activity.autoCompleteView.showDropDown();
        }

        // Returning false leaves the touch unconsumed, so the field still handles it normally.
        return false;
    }
}
