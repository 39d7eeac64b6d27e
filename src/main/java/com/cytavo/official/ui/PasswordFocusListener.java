/*
 * Checks the new password when its field loses focus and shows a toast when it is empty or, after
 * trimming, shorter than 4 or longer than 20 characters; "abc" warns while " abcd " passes.
 */
package com.cytavo.official.ui;

import android.text.TextUtils;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ToastUtil;

class PasswordFocusListener implements View.OnFocusChangeListener {

	final ResetPasswordActivity owner;
	
	PasswordFocusListener(ResetPasswordActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// do nothing
		} else {
			// The flag suppresses exactly one check and is cleared here, so the next loss of focus
			// is checked again.
			if (owner.skipFocusCheck) {
				owner.skipFocusCheck = false;
			} else {
				String pwdStr = owner.newPassword.getText().toString().trim();
				if (TextUtils.isEmpty(pwdStr)) {
					ToastUtil.showToast(owner.mContext, owner.getString(R.string.password_empty_error));
				} else if (pwdStr.length() < 4 || pwdStr.length() > 20) {
					ToastUtil.showToast(owner.mContext, owner.getString(R.string.password_illegal_error));
				}
			}
		}
	}

}
