/*
 * Copies a SlipButton's state into ui.slipChecked.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.SlipButton;

/**
 * Slide toggle listener.
 */
class SlipToggleListener implements SlipButton.OnChangeListener {
    final WorkExperienceEditUI ui;

    SlipToggleListener(WorkExperienceEditUI ui) {
        this.ui = ui;
    }

    @Override
    public void onChanged(int which, int val) {
        // val 1 sets the flag to true and val 0 sets it to false. Any other value leaves it
        // unchanged, and which is ignored.
        if (val == 1) {
            ui.slipChecked = true;
        } else if (val == 0) {
            ui.slipChecked = false;
        }
    }
}
