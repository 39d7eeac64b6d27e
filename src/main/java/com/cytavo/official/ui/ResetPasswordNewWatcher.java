/*
 * Enables the activity's submit button only while the edited text and the activity's trimmed
 * newPassword text are both non-empty, and disables it otherwise.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ResetPasswordNewWatcher implements TextWatcher {

	final ResetPasswordActivity activity;

	ResetPasswordNewWatcher(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only onTextChanged reacts because the before and after callbacks are empty, so the check
		// runs once per edit.
		if (TextUtils.isEmpty(s)
				|| TextUtils.isEmpty(activity.newPassword.getText().toString()
						.trim())) {
			activity.submitButton.setEnabled(false);
		} else {
			activity.submitButton.setEnabled(true);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
