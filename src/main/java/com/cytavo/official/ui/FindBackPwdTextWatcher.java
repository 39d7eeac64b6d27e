/*
 * Enables the next button only while the watched field holds text, rechecking on each change.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class FindBackPwdTextWatcher implements TextWatcher {
    final FindBackPwdActivity2 activity;

    FindBackPwdTextWatcher(FindBackPwdActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        // Any non-empty text counts, including spaces only; FindBackPwdNextListener trims later
        // and then skips the check.
        if (TextUtils.isEmpty(arg0)) {
            activity.nextButton.setEnabled(false);
        } else {
            activity.nextButton.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
            int arg3) {

    }

    @Override
    public void afterTextChanged(Editable arg0) {

    }
}
