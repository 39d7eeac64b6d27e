package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.CheckAccountRequestBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.PositionDetailDialog;

import java.util.Timer;

/**
 * Captcha login: sends a code to the account handed over by the login screen, counts down the
 * resend button, and returns the typed code to the login screen, which logs in with it.
 */
public class VerifyAndLoginActivity extends BaseActivity {

	String phoneNumber;
	Button getCodeButton;
	EditText codeEdit;
	int countdownSeconds = 60;
	Handler countdownHandler = new VerifyCodeHandler(this);
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verification_code_login);
		phoneNumber = getIntent().getStringExtra("phone_number");
		((TextView) findViewById(R.id.verify_login_phone)).setText(getString(R.string.code_already_send_to) + " " + phoneNumber);
		getCodeButton = (Button) findViewById(R.id.verify_login_get_code);
		codeEdit = (EditText) findViewById(R.id.verify_login_code);
		getCodeButton.setOnClickListener(new SubmitClickListener(this));
		findViewById(R.id.verify_login_submit).setOnClickListener(new VerifyLoginClickListener(this));

		// The code goes out only after the user confirms the account it is sent to.
		PositionDetailDialog dialog = new PositionDetailDialog(mContext);
		dialog.setMsgText(getString(R.string.code_already_send_to) + " " + phoneNumber);
		dialog.setOkButton(R.string.regist_get_authcode, new SubmitDismissClickListener(this, dialog));
		dialog.setCancelButton(R.string.login_cancel, new DismissClickListener2(this, dialog));
		dialog.show();
	}

	void sendVerifyCode(String account) {
		getCodeButton.setEnabled(false);
		startTimer();
		CheckAccountRequestBean params = new CheckAccountRequestBean();
		if (account.contains("@")) {
			params.email = account;
		} else {
			params.phone = account;
		}
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.sendLoginCaptchaUrl,
				JsonUtil.toJson(params), new SendLoginCaptchaCallback(this));
	}

	private void startTimer() {
		stopTimer();
		timer = new Timer();
		timer.schedule(new VerifyCodeTimerTask(this), 0, 1000);
	}

	void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	void onCountdownFinished() {
		// No code typed by the end of the countdown: the button offers to get one again.
		if (codeEdit.getText().length() == 0) {
			getCodeButton.setText(R.string.reget_authcode);
		}
	}

	void verifyAndLogin() {
		stopTimer();
		Intent data = new Intent();
		data.putExtra("code", codeEdit.getText().toString().trim());
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	protected void onDestroy() {
		stopTimer();
		super.onDestroy();
	}
}
