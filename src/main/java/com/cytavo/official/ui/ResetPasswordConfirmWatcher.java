/*
 * Keeps the activity's submit button enabled only while both the edited text and the activity's
 * confirmPassword field hold something, and disables it otherwise.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ResetPasswordConfirmWatcher implements TextWatcher {

	final ResetPasswordActivity activity;

	ResetPasswordConfirmWatcher(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// s is tested untrimmed but confirmPassword is trimmed, so spaces alone in s count as
		// input, while spaces alone in confirmPassword leave the button disabled.
		if (TextUtils.isEmpty(s)
				|| TextUtils.isEmpty(activity.confirmPassword.getText()
						.toString().trim())) {
			activity.submitButton.setEnabled(false);
		} else {
			activity.submitButton.setEnabled(true);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
