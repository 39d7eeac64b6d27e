/*
 * Second step of registration: the user types the SMS code sent to the number passed in as
 * "phoneNum", and checkIdentCode sends it with that number to the server through
 * IdentCodeCallback. The resend view starts disabled with a countdown. IdentCodeCountdownRunnable
 * is first posted on IdentCodeHandler one second after creation and is removed in onDestroy. A
 * confirm dialog with IdentCodeResendClickListener offers a new code, and requestIdentCode sends
 * such a request.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.User;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.PositionDetailDialog;

/**
 * 注册第二步：输入短信验证码。The code was sent by RegistActivity; it can be sent again once the
 * countdown ends.
 */
public class GetIdentCodeActivity extends BaseActivity {

	Handler handler = new IdentCodeHandler(this);

	Runnable countdownRunnable = new IdentCodeCountdownRunnable(this);

	/**
	 * Seconds shown on the resend view; it is 60 when the screen opens.
	 */
	int countdown = 60;

	String phoneNumber;

	String identCode;

	EditText codeEdit;

	TextView resendView;

	Button nextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_get_ident_code);
		phoneNumber = getIntent().getStringExtra("phoneNum");
		codeEdit = (EditText) findViewById(R.id.et_ident_code);
		resendView = (TextView) findViewById(R.id.tv_ident_resend);
		nextButton = (Button) findViewById(R.id.btn_ident_next);
		((TextView) findViewById(R.id.tv_ident_phone)).setText(getString(
				R.string.ident_code_sent_to, phoneNumber));
		// Next starts disabled; IdentCodeTextWatcher is the listener attached to the code field.
		nextButton.setEnabled(false);
		codeEdit.addTextChangedListener(new IdentCodeTextWatcher(this));
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkIdentCode();
			}
		});
		resendView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showResendDialog();
			}
		});
		findViewById(R.id.tv_ident_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 验证码已发送，开始倒计时
		updateResendView(resendView);
		// The first tick comes one second after the 60 shown above.
		handler.postDelayed(countdownRunnable, 1000L);
	}

	@Override
	protected void onDestroy() {
		// Removing the pending tick keeps the countdown from touching this screen's views after it
		// is destroyed.
		handler.removeCallbacks(countdownRunnable);
		super.onDestroy();
	}

	private void showResendDialog() {
		PositionDetailDialog dialog = new PositionDetailDialog(mContext);
		dialog.setMsgText(getString(R.string.ident_code_resend_confirm, phoneNumber));
		dialog.setCancelButton(R.string.cancel, new IdentCodeDismissDialogListener(this, dialog));
		dialog.setOkButton(R.string.reget_authcode, new IdentCodeResendClickListener(this, dialog));
		dialog.show();
	}

	/**
	 * 校验验证码, IdentCodeCallback sends 3002 when the server accepts it.
	 */
	private void checkIdentCode() {
		identCode = codeEdit.getText().toString().trim();
		// The User carries the phone number and code to IdentCodeCallback. The server gets the
		// separate AuthentiCodeRequestBean built below.
		User user = new User();
		user.setPhoneNumber(phoneNumber);
		user.setAuthenticode(identCode);
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.checkAuthCodeUrl,
				JsonUtil.toJson(buildIdentCodeRequest(phoneNumber, identCode)),
				new IdentCodeCallback(this, user));
	}

	final AuthentiCodeRequestBean buildIdentCodeRequest(String phone, String code) {
		AuthentiCodeRequestBean bean = new AuthentiCodeRequestBean();
		bean.phoneNumber = phone;
		bean.authenticode = code;
		return bean;
	}

	/**
	 * 重新发送验证码
	 */
	final void requestIdentCode(AuthentiCodeRequestBean bean) {
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.sendAuthCodeUrl,
				JsonUtil.toJson(bean), new IdentCodeRequestCallback(this));
	}

	/**
	 * Locks the resend view while the countdown runs.
	 */
	final void updateResendView(View view) {
		// Disables whichever view is passed in and shows the text for the current countdown, which
		// is 60 on creation.
		view.setEnabled(false);
		showCountdown(countdown);
	}

	/**
	 * Seconds left before a new code may be asked for; -1 when the countdown is over.
	 */
	final void showCountdown(int seconds) {
		// Any value above zero shows the countdown, so 1 still does; 0 or -1 shows the reget label
		// instead. The view is not enabled here; resetGetCodeButton does that.
		if (seconds > 0) {
			resendView.setText(getString(R.string.ident_code_countdown, seconds));
		} else {
			resendView.setText(R.string.reget_authcode);
		}
	}

	final void resetGetCodeButton() {
		// Only re-enables the view; its label comes from showCountdown.
		resendView.setEnabled(true);
	}
}
