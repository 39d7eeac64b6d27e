/*
 * Registers a new account by phone number or, when the input holds an @, by email. The get-code
 * button runs checkAccount: it checks the format, disables the button and asks the server whether
 * the account is free. EmailAvailableCallback is given codeMode, and the two request methods lead
 * into sendAuthCode. The submit button runs verifyAuthCode, which checks the account, the password
 * and a non-blank code before posting them. VerifyCodeCallback is given regUser. The 60-second
 * countdown makes the button clickable again when it finishes.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.CheckAccountRequestBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.ToastUtil;

/**
 * 手机注册：手机号、验证码和密码在同一页; the account may be an email too. Once the code is verified
 * RegistBaseInfoUI takes over.
 */
public class PhoneRegistUI extends BaseActivity {

	/**
	 * The activity itself, passed to the validators, toasts and NetworkManager.
	 */
	Context context;

	Handler handler = new PhoneRegistHandler(this);

	LoadingDialog loadingDialog;

	/**
	 * Passed to VerifyCodeCallback. Before that, verifyAuthCode sets the email on it for email
	 * accounts; phone numbers are not stored on it here.
	 */
	User regUser = new User();

	String loginFrom;

	int loginTrigger;

	EditText phoneEdit;

	EditText authCodeEdit;

	EditText passwordEdit;

	Button getCodeButton;

	View firstFieldLine;

	View secondFieldLine;

	View dualFieldBackground;

	View dualFieldLine;

	/**
	 * 0 until the first code is asked for, then 1 for every new request.
	 */
	private int codeMode = 0;

	/**
	 * Runs 60 s and ticks once a second. The label shows whole seconds by integer division, so
	 * 59,400 ms left reads as 59.
	 */
	CountDownTimer countDownTimer = new CountDownTimer(60000L, 1000L) {
		@Override
		public void onTick(long millisUntilFinished) {
			getCodeButton.setText(getString(R.string.ident_code_countdown,
					(int) (millisUntilFinished / 1000L)));
		}

		@Override
		public void onFinish() {
			// Makes the button clickable again after checkAccount disabled it.
			getCodeButton.setText(R.string.re_get_number);
			getCodeButton.setClickable(true);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_regist);
		context = this;
		loginFrom = getIntent().getStringExtra("com.cytavo.official.commons.key_login_from");
		loginTrigger = getIntent().getIntExtra("login_trigger", 0);
		phoneEdit = (EditText) findViewById(R.id.et_phone_regist_phone);
		authCodeEdit = (EditText) findViewById(R.id.et_phone_regist_code);
		passwordEdit = (EditText) findViewById(R.id.et_phone_regist_password);
		getCodeButton = (Button) findViewById(R.id.btn_phone_regist_get_code);
		firstFieldLine = findViewById(R.id.line_phone_regist_phone);
		secondFieldLine = findViewById(R.id.line_phone_regist_password);
		dualFieldBackground = findViewById(R.id.layout_phone_regist_code);
		dualFieldLine = findViewById(R.id.line_phone_regist_code);
		phoneEdit.setOnFocusChangeListener(new FirstFieldFocusListener(this));
		passwordEdit.setOnFocusChangeListener(new SecondFieldFocusListener(this));
		authCodeEdit.setOnFocusChangeListener(new DualFieldFocusListener(this));
		getCodeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkAccount();
			}
		});
		findViewById(R.id.btn_phone_regist_submit).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						verifyAuthCode();
					}
				});
		findViewById(R.id.tv_phone_regist_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Cancelled so no tick or finish touches the button after the activity is destroyed.
		countDownTimer.cancel();
		super.onDestroy();
	}

	/**
	 * The trimmed account text, used for both phone numbers and emails.
	 */
	final String getPhoneNumber() {
		return phoneEdit.getText().toString().trim();
	}

	/** An account with an @ is an email, else a phone number. */
	private boolean isEmail() {
		return getPhoneNumber().contains("@");
	}

	/**
	 * The @ test decides which validator runs, and both get the same trimmed text.
	 */
	private boolean verifyAccount() {
		return isEmail() ? TextUtil.verifyEmail(context, getPhoneNumber())
				: TextUtil.verifyPhone(context, getPhoneNumber());
	}

	/**
	 * 检查手机号是否可用, EmailAvailableCallback then asks for the code (3035 first, 3036 after).
	 */
	private void checkAccount() {
		// A bad format returns before the button is disabled, so the user can correct it and tap
		// again.
		if (!verifyAccount()) {
			return;
		}
		// Disabled until the countdown finishes, so repeated taps don't send repeated checks.
		getCodeButton.setClickable(false);
		CheckAccountRequestBean bean = new CheckAccountRequestBean();
		if (isEmail()) {
			bean.email = getPhoneNumber();
		} else {
			bean.phone = getPhoneNumber();
		}
		NetworkManager.getInstance(context).sendRequest(ApiConfig.checkAccountUrl,
				JsonUtil.toJson(bean), new EmailAvailableCallback(this, codeMode));
	}

	final void requestAuthCode(String phone) {
		// After the first request codeMode stays 1, so every later check passes 1 to its callback.
		codeMode = 1;
		sendAuthCode(phone);
	}

	final void requestAuthCodeAgain(String phone) {
		sendAuthCode(phone);
	}

	/**
	 * Chooses the email or phone field from the input's current text, not from the phone argument.
	 */
	private void sendAuthCode(String phone) {
		AuthentiCodeRequestBean bean = new AuthentiCodeRequestBean();
		if (isEmail()) {
			bean.email = phone;
		} else {
			bean.phoneNumber = phone;
		}
		NetworkManager.getInstance(context).sendRequest(ApiConfig.sendAuthCodeUrl,
				JsonUtil.toJson(bean), new SendCodeCallback(this));
	}

	/**
	 * 校验验证码, VerifyCodeCallback sends 3002 and the handler opens RegistBaseInfoUI.
	 */
	private void verifyAuthCode() {
		// Checks run in order: account format, then password, then a non-blank code. The first
		// failure stops the submit.
		if (!verifyAccount()
				|| !TextUtil.verifyPassword(context, passwordEdit.getText().toString())) {
			return;
		}
		if (TextUtil.isBlank(authCodeEdit.getText().toString())) {
			ToastUtil.showToast(context, getString(R.string.verify_code_format_toast));
			return;
		}
		AuthentiCodeRequestBean bean = new AuthentiCodeRequestBean();
		if (isEmail()) {
			bean.email = getPhoneNumber();
			regUser.setEmail(getPhoneNumber());
		} else {
			bean.phoneNumber = getPhoneNumber();
		}
		// The code is sent trimmed, while the blank check above runs on the untrimmed text.
		bean.authenticode = authCodeEdit.getText().toString().trim();
		NetworkManager.getInstance(context).sendRequest(ApiConfig.checkAuthCodeUrl,
				JsonUtil.toJson(bean), new VerifyCodeCallback(this, regUser));
	}
}
