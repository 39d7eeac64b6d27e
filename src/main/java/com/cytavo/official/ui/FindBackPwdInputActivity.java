/*
 * First step of password recovery: checks that the typed account looks like an email address or an
 * eleven-digit number, asks the server to send a code to it, and on success opens
 * FindBackPwdActivity2 with that account. FindBackPwdSendCallback carries the trimmed account from
 * submitEmail to onCodeSent. The result of the later steps comes back through onActivityResult.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.CheckAccountRequestBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.ToastUtil;

/**
 * Password recovery, step 1: the account (email or phone) that gets the code.
 */
public class FindBackPwdInputActivity extends BaseActivity {

	/**
	 * Request code for the code screen; onActivityResult acts only on this one.
	 */
	static final int REQUEST_FIND_BACK = 1;

	AutoCompleteTextView emailEdit;
	View clearButton;
	Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_back_pwd_input);
		emailEdit = (AutoCompleteTextView) findViewById(R.id.find_pwd_account);
		clearButton = findViewById(R.id.find_pwd_account_clear);
		submitButton = (Button) findViewById(R.id.find_pwd_submit);
		emailEdit.addTextChangedListener(new FindBackPwdInputTextWatcher(this));
		emailEdit.setOnFocusChangeListener(new FindBackPwdInputFocusListener(this));
		clearButton.setOnClickListener(new ClearTextListener(this));
		submitButton.setOnClickListener(new FindBackPwdInputSubmitListener(this));
	}

	boolean isEmailValid(String account) {
		account = account.trim();
		if (TextUtils.isEmpty(account)) {
			ToastUtil.makeToast(mContext, getString(R.string.account_empty_warn)).show();
			return false;
		}
		// Either form is enough: "12345678901" passes as eleven digits, while "12345" fails both
		// tests and gets account_not_exits.
		if (!TextUtil.matchesEmailPattern(account) && !TextUtil.isElevenDigits(account)) {
			ToastUtil.makeToast(mContext, getString(R.string.account_not_exits)).show();
			return false;
		}
		return true;
	}

	void submitEmail(String account) {
		// Trimmed again here because the caller may pass the raw field text. The same trimmed
		// account goes to the server and to the next screen.
		account = account.trim();
		CheckAccountRequestBean params = new CheckAccountRequestBean();
		// Any "@" makes the account an email; otherwise it is sent as a phone.
		if (account.contains("@")) {
			params.email = account;
		} else {
			params.phone = account;
		}
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.findBackPwdUrl,
				JsonUtil.toJson(params), new FindBackPwdSendCallback(this, account));
	}

	void onCodeSent(String account) {
		closeLoadingDialog();
		Intent intent = new Intent(mContext, FindBackPwdActivity2.class);
		intent.putExtra("account", account);
		startActivityForResult(intent, REQUEST_FIND_BACK);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A finished reset goes back to the login screen with the account.
		if (requestCode == REQUEST_FIND_BACK && resultCode == RESULT_OK) {
			setResult(RESULT_OK, data);
			finish();
		}
	}
}
