/*
 * Ties the recovery email field's emptiness to its controls, so the clear button is visible and
 * submit is enabled exactly when the field has text.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class FindBackPwdInputTextWatcher implements TextWatcher {
    final FindBackPwdInputActivity activity;

    FindBackPwdInputTextWatcher(FindBackPwdInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        // The work is done in onTextChanged with the new text, so clearing through setText("")
        // also hides the button and disables submit.
        if (TextUtils.isEmpty(arg0)) {
            activity.clearButton.setVisibility(View.GONE);
            activity.submitButton.setEnabled(false);
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.submitButton.setEnabled(true);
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
