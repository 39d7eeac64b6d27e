/*
 * On each touch, reopens the corp name suggestion drop-down when the field has text and the
 * adapter holds at least one suggestion.
 */
package com.cytavo.official.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for the corp name input.
 */
class CorpNameTouchListener2 implements View.OnTouchListener {
    final WorkExperienceEditUI ui;

    CorpNameTouchListener2(WorkExperienceEditUI ui) {
        this.ui = ui;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (ui.autoCompleteInput.getText().length() != 0 && ui.suggestionAdapter.getCount() != 0) {
            ui.autoCompleteInput.showDropDown();
        }
        // Returning false leaves the touch unconsumed, so the field still handles it as usual.
        return false;
    }
}
