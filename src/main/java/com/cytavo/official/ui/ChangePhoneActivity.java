/*
 * Checks the typed number, then either requests an SMS code for it or posts it with the entered
 * code to the change-phone URL, each through NetworkManager with a listener given this activity.
 * The handler turns message codes into the loading dialog, a toast of a text, or success. Success
 * broadcasts the new number under the action updata_account_bind_phone_type and closes the screen.
 * countDownTimer only changes the code button's state and label while it runs.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;

/**
 * Binds or changes my phone number: an SMS code is sent to the new number, and the number with its
 * code replaces the bound one. Opened with change_or_bind_phone (true: a phone is bound already).
 */
public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {

	Context context;
	private EditText phoneEdit, codeEdit;
	private TextView codeButton;
	/**
	 * Runs for 60 s in 1 s ticks. Each tick keeps the button disabled and shows the whole seconds
	 * left, so 42500 ms left shows 42; the finish re-enables the button with its normal label.
	 */
	final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
		@Override
		public void onTick(long left) {
			codeButton.setEnabled(false);
			codeButton.setText(getString(R.string.change_phone_wait, left / 1000));
		}

		@Override
		public void onFinish() {
			codeButton.setEnabled(true);
			codeButton.setText(R.string.change_phone_get_code);
		}
	};
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2004:
				showLoadingDialog();
				break;
			case 2005:
				closeLoadingDialog();
				break;
			case 2006:
				// msg.obj must be a String here, or the cast fails.
				Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
				break;
			case 2007:
				Intent changed = new Intent("updata_account_bind_phone_type");
				// The number is read from the field when the message is handled, trimmed the same
				// way as when it was sent.
				changed.putExtra("change_pwd_byphone_data", phoneEdit.getText().toString().trim());
				sendBroadcast(changed);
				finish();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_phone);
		// Set before any click or message can use it for toasts and requests.
		context = this;
		phoneEdit = (EditText) findViewById(R.id.change_phone_number);
		codeEdit = (EditText) findViewById(R.id.change_phone_code);
		codeButton = (TextView) findViewById(R.id.change_phone_get_code);
		((TextView) findViewById(R.id.change_phone_title)).setText(getIntent().getBooleanExtra("change_or_bind_phone",
				false) ? R.string.change_phone_title : R.string.bind_phone_title);
		codeButton.setOnClickListener(this);
		findViewById(R.id.change_phone_confirm).setOnClickListener(this);
		findViewById(R.id.change_phone_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		PhoneBean bean = new PhoneBean();
		bean.phoneNumber = phoneEdit.getText().toString().trim();
		bean.authenticode = codeEdit.getText().toString().trim();
		// The back button is checked first, so it works whatever has been typed. Every other click
		// needs "1" followed by ten digits, so "12345" is refused.
		if (v.getId() == R.id.change_phone_back) {
			finish();
		} else if (!bean.phoneNumber.matches("1\\d{10}")) {
			Toast.makeText(context, R.string.change_phone_invalid, Toast.LENGTH_SHORT).show();
		} else if (v.getId() == R.id.change_phone_get_code) {
			NetworkManager.getInstance(context).sendRequest(ApiConfig.phoneCodeUrl, JsonUtil.toJson(bean),
					new ChangePhoneSendListener(this));
		} else if (bean.authenticode.length() == 0) {
			Toast.makeText(context, R.string.verify_code_format_toast, Toast.LENGTH_SHORT).show();
		} else {
			NetworkManager.getInstance(context).sendRequest(ApiConfig.changePhoneUrl, JsonUtil.toJson(bean),
					new ChangePhoneVerifyListener(this));
		}
	}

	static class PhoneBean extends BaseBean {
		String phoneNumber;
		String authenticode;
	}
}
