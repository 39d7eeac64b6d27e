/*
 * Collects a name and phone number for the talk whose id came in the intent, posts them as JSON to
 * the sign-up URL, and reacts to the outcome through RegistrationHandler. onCreate binds the two
 * fields and must run before onClick reads them. Each click builds a fresh SignupRequest, and only
 * a message handled as 19002 closes the screen.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.ToastUtil;

/**
 * Signing up for a career talk (extras "talkId", "title"): the attendee's name and phone; on
 * success the screen closes and the talk's detail shows the sign-up.
 */
public class CareerTalkRegistrationUI extends BaseActivity implements View.OnClickListener {

	/**
	 * Built with no looper argument, so it binds to the thread that constructs the activity, the
	 * main thread, and its cases may touch views.
	 */
	Handler handler = new RegistrationHandler();
	EditText nameEdit, phoneEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_career_talk_registration);
		((TextView) findViewById(R.id.talk_registration_title)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.talk_registration_back).setOnClickListener(new CampusBackClickListener(this));
		nameEdit = (EditText) findViewById(R.id.talk_registration_name);
		phoneEdit = (EditText) findViewById(R.id.talk_registration_phone);
		findViewById(R.id.talk_registration_submit).setOnClickListener(this);
	}

	/**
	 * Body of the sign-up request: these three fields join whatever CommonParams carries when
	 * JsonUtil serialises it.
	 */
	static class SignupRequest extends CommonParams {
		String talkId;
		String name;
		String phone;
	}

	@Override
	public void onClick(View v) {
		SignupRequest request = new SignupRequest();
		request.talkId = getIntent().getStringExtra("talkId");
		request.name = nameEdit.getText().toString().trim();
		request.phone = phoneEdit.getText().toString().trim();
		// Both values are trimmed first, so whitespace-only input counts as empty and nothing is
		// sent; talkId is not checked.
		if (TextUtils.isEmpty(request.name) || TextUtils.isEmpty(request.phone)) {
			ToastUtil.showToast(mContext, getString(R.string.talk_registration_empty));
			return;
		}
		NetworkManager.getInstance(this).sendRequest(ApiConfig.talkSignupUrl, JsonUtil.toJson(request),
				new CareerTalkRegistrationCallback(this));
	}

	class RegistrationHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Codes without a case are ignored. 19002 toasts and finishes, while the error codes
			// only toast and leave the form filled for another try.
			case 19001:
				showLoadingDialog();
				break;
			case 19004:
				closeLoadingDialog();
				break;
			case 19002:
				ToastUtil.showToast(mContext, getString(R.string.talk_registration_done));
				finish();
				break;
			case 19003:
				ToastUtil.showToast(mContext, getString(R.string.system_error));
				break;
			case 888888:
				ToastUtil.showToast(mContext, getString(R.string.network_null));
				break;
			case 999999:
				ToastUtil.showToast(mContext, getString(R.string.network_error));
				break;
			}
		}
	}
}
