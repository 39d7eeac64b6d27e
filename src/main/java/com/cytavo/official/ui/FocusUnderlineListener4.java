/*
 * Switches the id underline of RegistBaseInfoUI to the pressed drawable when focus arrives, and
 * back to the normal drawable when it goes.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;

class FocusUnderlineListener4 implements View.OnFocusChangeListener {

    final RegistBaseInfoUI ui;

    FocusUnderlineListener4(RegistBaseInfoUI ui) {
        this.ui = ui;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ui.idUnderline.setBackgroundResource(R.drawable.login_line_press);
        } else {
            ui.idUnderline.setBackgroundResource(R.drawable.login_line_normal);
        }
    }

}
