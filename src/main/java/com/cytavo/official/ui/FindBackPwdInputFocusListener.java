/*
 * Sets up email suggestions on the recovery screen's email field each time that field gains focus;
 * losing focus does nothing.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.util.TextUtil;

class FindBackPwdInputFocusListener implements View.OnFocusChangeListener {
    final FindBackPwdInputActivity activity;

    FindBackPwdInputFocusListener(FindBackPwdInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // This runs on every focus gain, not only the first.
            TextUtil.setupEmailSuggest(activity.mContext, activity.emailEdit);
        }
    }
}
