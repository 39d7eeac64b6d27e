/*
 * Second step of password recovery: shows where the code went, sends the typed code with the
 * account to be checked, and can ask the server for a new code. FindBackPwdCheckCallback answers
 * the check by calling onCodeChecked, onCodeRejected or showMessage, and FindBackPwdResendCallback
 * answers a new code request through showMessage; each of these closes the loading dialog first.
 * When the reset screen returns RESULT_OK, its result is passed up to the screen that opened this
 * one and this one finishes.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ChangePasswordRequestBean;
import com.cytavo.official.bean.CheckAccountRequestBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.official.widget.ToastUtil;

/**
 * Password recovery, step 2: the code sent to the account is checked before a new password is set.
 */
public class FindBackPwdActivity2 extends BaseActivity {

	/**
	 * Request code that lets onActivityResult tell the reset screen's result apart.
	 */
	static final int REQUEST_RESET = 1;

	String account;
	String verifyCode;
	EditText codeEdit;
	Button nextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_back_pwd2);
		// The account comes from step one; its form decides below whether it goes out as an email
		// or a phone.
		account = getIntent().getStringExtra("account");
		((TextView) findViewById(R.id.find_pwd2_sent_to)).setText(getString(R.string.code_already_send_to) + " " + account);
		codeEdit = (EditText) findViewById(R.id.find_pwd2_code);
		nextButton = (Button) findViewById(R.id.find_pwd2_next);
		codeEdit.addTextChangedListener(new FindBackPwdTextWatcher(this));
		nextButton.setOnClickListener(new FindBackPwdNextListener(this));
		findViewById(R.id.find_pwd2_resend).setOnClickListener(new FindBackPwdSendListener(this));
	}

	void sendVerifyCode(String account) {
		CheckAccountRequestBean params = new CheckAccountRequestBean();
		// An account containing "@" is sent as an email, and any other account as a phone number.
		if (account.contains("@")) {
			params.email = account;
		} else {
			params.phone = account;
		}
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.findBackPwdUrl,
				JsonUtil.toJson(params), new FindBackPwdResendCallback(this));
	}

	void checkVerifyCode(String account, String code) {
		ChangePasswordRequestBean params = new ChangePasswordRequestBean();
		if (account.contains("@")) {
			params.email = account;
		} else {
			// The check request names its phone field phoneNumber, unlike the send request, which
			// uses phone.
			params.phoneNumber = account;
		}
		params.authenticode = code;
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.checkFindBackCodeUrl,
				JsonUtil.toJson(params), new FindBackPwdCheckCallback(this));
	}

	void onCodeChecked() {
		closeLoadingDialog();
		Intent intent = new Intent(mContext, ResetPasswordActivity.class);
		intent.putExtra("account", account);
		intent.putExtra("code", verifyCode);
		// Opened for a result so that a finished reset can close both recovery screens in turn.
		startActivityForResult(intent, REQUEST_RESET);
	}

	/**
	 * A rejected code offers to send a new one.
	 */
	void onCodeRejected(String message) {
		closeLoadingDialog();
		PositionDetailDialog dialog = new PositionDetailDialog(mContext);
		dialog.setMsgText(message);
		// Ok asks for a new code through DismissAndResendListener; cancel only dismisses.
		dialog.setOkButton(R.string.reget_authcode, new DismissAndResendListener(this, dialog));
		dialog.setCancelButton(R.string.login_cancel, new DismissDialogListener(this, dialog));
		dialog.show();
	}

	void showMessage(String message) {
		closeLoadingDialog();
		ToastUtil.makeToast(mContext, message).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_RESET && resultCode == RESULT_OK) {
			// Forwards the reset screen's data unchanged, so FindBackPwdInputActivity gets it in
			// its own onActivityResult.
			setResult(RESULT_OK, data);
			finish();
		}
	}
}
