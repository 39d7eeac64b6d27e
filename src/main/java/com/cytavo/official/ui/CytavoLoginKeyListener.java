/*
 * Restores the normal login panel when the back key is pressed. It shows normalPanel, hides
 * expandedPanel and clears panelOpen, and returns false so the key event is not consumed.
 */
package com.cytavo.official.ui;

import android.view.KeyEvent;
import android.view.View;

class CytavoLoginKeyListener implements View.OnKeyListener {
    final CytavoLogin login;

    CytavoLoginKeyListener(CytavoLogin login) {
        this.login = login;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK
        if (keyCode == 4) {
            // 0 is View.VISIBLE and 8 is View.GONE. With no action check, this runs for both the
            // key-down and key-up events.
            this.login.normalPanel.setVisibility(0);
            this.login.expandedPanel.setVisibility(8);
            this.login.panelOpen = false;
        }
        return false;
    }
}
