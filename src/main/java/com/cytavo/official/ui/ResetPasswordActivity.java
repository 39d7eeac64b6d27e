/*
 * Reads the account and the checked code from the launching intent, checks the new password
 * against its confirmation, and posts the account, the code and the password's hex MD5 digest to
 * the reset URL. The watchers and listeners built in onCreate each get this activity, so they can
 * reach its fields and methods. submit opens a loading dialog that stays up until
 * ResetPasswordCallback calls onPasswordReset or onResetFailed, and both of these close it.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ChangePasswordRequestBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.ToastUtil;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * Password recovery, step 3: the new password, sent with the checked code.
 */
public class ResetPasswordActivity extends BaseActivity {

	/**
	 * validate assigns this only when a check fails, so a check that passes leaves the previous
	 * value in place.
	 */
	boolean skipFocusCheck;
	EditText newPassword;
	EditText confirmPassword;
	Button submitButton;
	private String account;
	private String code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_password);
		// Either value is null if the intent lacks the extra; submit calls account.contains, so
		// account must be present by then.
		account = getIntent().getStringExtra("account");
		code = getIntent().getStringExtra("code");
		newPassword = (EditText) findViewById(R.id.reset_pwd_new);
		confirmPassword = (EditText) findViewById(R.id.reset_pwd_confirm);
		submitButton = (Button) findViewById(R.id.reset_pwd_submit);
		newPassword.setOnFocusChangeListener(new PasswordFocusListener(this));
		newPassword.addTextChangedListener(new ResetPasswordConfirmWatcher(this));
		confirmPassword.addTextChangedListener(new ResetPasswordNewWatcher(this));
		submitButton.setOnClickListener(new ResetPasswordClickListener(this));
	}

	/**
	 * Checks run in order (empty, length outside 4 to 20 characters, then mismatch with confirm)
	 * and the first failure decides the toast, e.g. "abc" with "abc" fails on its length of 3
	 * before the match is looked at.
	 */
	boolean validate(String password, String confirm) {
		String message = null;
		if (TextUtils.isEmpty(password)) {
			message = getString(R.string.password_empty_error);
		} else if (password.length() < 4 || password.length() > 20) {
			message = getString(R.string.password_illegal_error);
		} else if (!password.equals(confirm)) {
			message = getString(R.string.verify_pwd_nosame_tip_toast);
		}
		if (message != null) {
			// The toast already says what is wrong; leaving the field must not say it again.
			skipFocusCheck = newPassword.hasFocus();
			ToastUtil.makeToast(mContext, message).show();
			return false;
		}
		return true;
	}

	void submit(String password) {
		showLoadingDialog();
		ChangePasswordRequestBean params = new ChangePasswordRequestBean();
		if (account.contains("@")) {
			params.email = account;
		} else {
			params.phoneNumber = account;
		}
		params.authenticode = code;
		// The server never gets the typed text, only the 32 lowercase hex characters of its
		// 16-byte MD5 digest.
		params.newPassword = new String(Hex.encodeHex(DigestUtils.md5(password)));
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.resetPasswordUrl,
				JsonUtil.toJson(params), new ResetPasswordCallback(this));
	}

	/**
	 * Runs when the reply code is 0; the caller gets RESULT_OK with the account under "account".
	 */
	void onPasswordReset() {
		closeLoadingDialog();
		ToastUtil.makeToast(mContext, getString(R.string.login_reset_password_done)).show();
		Intent data = new Intent();
		data.putExtra("account", account);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * Gets either the server's message for a nonzero code or the network error text; the page
	 * stays open so the user can try again.
	 */
	void onResetFailed(String message) {
		closeLoadingDialog();
		ToastUtil.makeToast(mContext, message).show();
	}
}
