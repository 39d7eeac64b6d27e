/*
 * Keeps SetPwdActivity's submit button and clear icon in step with the text field. Blank text
 * disables submit and hides the clear view; any other text enables submit and shows the view.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cytavo.official.util.TextUtil;

class SetPwdTextWatcher implements TextWatcher {
    final SetPwdActivity activity;

    SetPwdTextWatcher(SetPwdActivity setPwdActivity) {
        activity = setPwdActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtil.isBlank(s.toString())) {
            activity.submitButton.setEnabled(false);
            // INVISIBLE rather than GONE keeps the clear view's space, so the layout does not
            // shift as text comes and goes.
            activity.clearView.setVisibility(View.INVISIBLE);
        } else {
            activity.submitButton.setEnabled(true);
            activity.clearView.setVisibility(View.VISIBLE);
        }
    }
}
