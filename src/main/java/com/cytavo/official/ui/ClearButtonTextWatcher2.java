/*
 * Text watcher that shows AccountBindUI's clear button while the field has text and hides it when
 * the field is empty.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ClearButtonTextWatcher2 implements TextWatcher {
    AccountBindUI ui;

    ClearButtonTextWatcher2(AccountBindUI ui) {
        this.ui = ui;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the field does
            // not shift as text appears and disappears.
            ui.clearButton.setVisibility(View.INVISIBLE);
        } else {
            ui.clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
