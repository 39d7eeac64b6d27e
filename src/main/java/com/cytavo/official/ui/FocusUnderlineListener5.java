/*
 * Marks the company underline of RegistBaseInfoUI with the pressed drawable during focus and with
 * the normal drawable after focus is lost.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;

class FocusUnderlineListener5 implements View.OnFocusChangeListener {

    final RegistBaseInfoUI ui;

    FocusUnderlineListener5(RegistBaseInfoUI ui) {
        this.ui = ui;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ui.corpUnderline.setBackgroundResource(R.drawable.login_line_press);
        } else {
            ui.corpUnderline.setBackgroundResource(R.drawable.login_line_normal);
        }
    }

}
