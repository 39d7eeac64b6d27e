/*
 * Shows the name underline of RegistBaseInfoUI as pressed while the watched view holds focus, and
 * as normal once focus leaves.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;

class FocusUnderlineListener3 implements View.OnFocusChangeListener {

    final RegistBaseInfoUI ui;

    FocusUnderlineListener3(RegistBaseInfoUI ui) {
        this.ui = ui;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ui.nameUnderline.setBackgroundResource(R.drawable.login_line_press);
        } else {
            ui.nameUnderline.setBackgroundResource(R.drawable.login_line_normal);
        }
    }

}
