/*
 * Highlights the email underline of RegistBaseInfoUI while the watched view has focus. Gaining
 * focus sets the pressed line drawable, and losing it restores the normal one.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;

class FocusUnderlineListener1 implements View.OnFocusChangeListener {

    final RegistBaseInfoUI ui;

    FocusUnderlineListener1(RegistBaseInfoUI ui) {
        this.ui = ui;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ui.emailUnderline.setBackgroundResource(R.drawable.login_line_press);
        } else {
            ui.emailUnderline.setBackgroundResource(R.drawable.login_line_normal);
        }
    }

}
