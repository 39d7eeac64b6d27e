/*
 * Watches edits to a login account field, showing the clear button only while there is text and
 * keeping the trimmed account in login.accountText.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class AccountTextWatcher implements TextWatcher {

    final CytavoLogin login;

    AccountTextWatcher(CytavoLogin login) {
        this.login = login;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        login.accountChanged = true;
        // When the new text is empty, the cursor stays visible only if accountEdit's trimmed text
        // is also empty; otherwise it is hidden.
        if (TextUtils.isEmpty(s)) {
            login.clearButton.setVisibility(View.GONE);

            if (login.accountEdit.getText().toString().trim().length() <= 0) {
                login.accountEdit.setCursorVisible(true);
            } else {
                login.accountEdit.setCursorVisible(false);
            }
        } else {
            login.clearButton.setVisibility(View.VISIBLE);
            login.accountEdit.setCursorVisible(true);
        }
        // Trimmed, so an account made only of spaces is stored as an empty string.
        login.accountText = login.accountEdit.getText().toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
