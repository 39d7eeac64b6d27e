/*
 * Any editor action sets the login's panelOpen to true. Returning false lets the TextView go on
 * with its default action handling.
 */
package com.cytavo.official.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class CytavoLoginEditorActionListener implements TextView.OnEditorActionListener {
    final CytavoLogin login;

    CytavoLoginEditorActionListener(CytavoLogin login) {
        this.login = login;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        this.login.panelOpen = true;
        return false;
    }
}
