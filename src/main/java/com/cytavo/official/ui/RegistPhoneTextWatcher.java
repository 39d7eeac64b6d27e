/*
 * Watches the phone field on RegistActivity, enabling the next button whenever the text is not
 * blank and appending spaces as digits are typed.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.cytavo.official.util.TextUtil;

class RegistPhoneTextWatcher implements TextWatcher {

    final RegistActivity registUi;
    
    RegistPhoneTextWatcher(RegistActivity target) {
        registUi = target;
    }
    
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, so clearing the field disables the button at once.
        if (TextUtil.isBlank(s.toString())) {
            registUi.nextButton.setEnabled(false);
        } else {
            registUi.nextButton.setEnabled(true);
        }
        // 按 3-4-4 位分组插入空格
        if ((s.length() == 3 || s.length() == 8) && before == 0) {
            // Example: typing reaches "123", which becomes "123 "; "123 4567" becomes "123 4567 ".
            // The check needs before == 0, so deleting back to those lengths does not add the
            // space again, and the setText call re-enters with lengths 4 or 9, which do not match.
            registUi.phoneEdit.setText(s.toString() + " ");
            registUi.phoneEdit.setSelection(s.length() + 1);
        }
    }
}
