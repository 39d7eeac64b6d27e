package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.cytavo.lbs.R;

/**
 * TextWatcher for the description edit text.
 *  - Replaces newlines with spaces.
 *  - Updates character count.
 *  - Toggles add-button state based on input completeness.
 */
class DescriptionTextWatcher implements TextWatcher {
    final WorkExperienceEditUI ui;

    DescriptionTextWatcher(WorkExperienceEditUI ui) {
        this.ui = ui;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // no-op
    }

    @Override
    public void afterTextChanged(Editable et) {
        // Outside mode 0, the add button is enabled only once isInputIncomplete is false.
        if (ui.mode != 0) {
            if (ui.isInputIncomplete()) {
                ui.addDefine.setTextColor(ui.getResources().getColor(R.color.white_50));
                ui.addDefine.setClickable(false);
            } else {
                ui.addDefine.setTextColor(ui.getResources().getColor(R.color.white));
                ui.addDefine.setClickable(true);
            }
        }

        // Replace \n with spaces.
        for (int i = 0; i < et.toString().length(); i++) {
            // Replacing one character with one keeps every index valid for the rest of the loop.
            // Each replace edits et in place.
            if (et.charAt(i) == '\n') {
                et.replace(i, i + 1, " ");
            }
        }

        // Update the char count.
        int strNum1 = et.toString().trim().length();
        // The count ignores leading and trailing whitespace, so " ab " counts 2.
        ui.updateCharCount(strNum1);
    }
}
