/*
 * Receives the relation chosen in a single-select dictionary dialog. It stores the item id as
 * relationType, shows the item name, and then reapplies the submit-button rule. With a
 * contentLength of at least 10 the button is enabled with opaque white text (-1); otherwise it is
 * disabled with half-transparent white text. PersonEvaluateTextWatcher applies the same rule when
 * the text changes.
 */
package com.cytavo.official.ui;

import android.graphics.Color;

import com.cytavo.official.dict.DictItem;
import com.cytavo.official.dict.DictDialog2.SingleSelectListener;

class PersonEvaluateStateCallback implements SingleSelectListener {
    final PersonEvaluateActivity activity;

    PersonEvaluateStateCallback(PersonEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(DictItem item) {
        String name = item.name;
        this.activity.relationType = item.id;
        this.activity.relationText.setText(name);
        // Choosing a relation replaces the placeholder text, so only the length check remains for
        // this decision.
        if (this.activity.contentLength >= 10) {
            this.activity.submitButton.setClickable(true);
            this.activity.submitButton.setEnabled(true);
            this.activity.submitButton.setTextColor(-1);
        } else {
            this.activity.submitButton.setClickable(false);
            this.activity.submitButton.setEnabled(false);
            this.activity.submitButton.setTextColor(Color.parseColor("#80ffffff"));
        }

    }
}
