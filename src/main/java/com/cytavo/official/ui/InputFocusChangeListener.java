/*
 * Tracks focus on the account field, turning on email suggestions when it gains focus and keeping
 * accountFocused and accountFocusLost as opposite flags.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.util.TextUtil;

class InputFocusChangeListener implements View.OnFocusChangeListener {

    final CytavoLogin login;

    InputFocusChangeListener(CytavoLogin login) {
        this.login = login;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            TextUtil.setupEmailSuggest(login.context, login.accountEdit);
            login.accountFocusLost = false;
            login.accountFocused = true;
        } else {
            // Losing focus clicks the password field only while activeTab is 0, which runs that
            // field's click listener.
            if (login.activeTab == 0) {
				login.passwordEdit.performClick();
			}
            login.accountFocusLost = true;
            login.accountFocused = false;
        }
    }
}
