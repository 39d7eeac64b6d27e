/*
 * Enables the next button of the get-code screen only while the code field is not blank.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.cytavo.official.util.TextUtil;

class IdentCodeTextWatcher implements TextWatcher {
    final GetIdentCodeActivity activity;

    IdentCodeTextWatcher(GetIdentCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The state is recomputed on every change from the full current text, not only from the
        // inserted part.
        if (TextUtil.isBlank(s.toString())) {
            activity.nextButton.setEnabled(false);
        } else {
            activity.nextButton.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
