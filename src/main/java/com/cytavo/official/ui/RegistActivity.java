/*
 * Handles the phone step of registration. The next button starts disabled, and
 * RegistPhoneTextWatcher watches the number. checkPhone strips spaces, validates the number and
 * asks the server whether it is taken. buildPhoneRequest and submitPhone then send the code
 * request, while onMobileUnavailable offers to log in instead. A separate link opens
 * PhoneRegistUI.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.CheckAccountRequestBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.PositionDetailDialog;

/**
 * 注册第一步：输入手机号。The number is checked with the server, the code is sent, then
 * GetIdentCodeActivity opens.
 */
public class RegistActivity extends BaseActivity {

	Handler handler = new RegistHandler(this);

	EditText phoneEdit;

	Button nextButton;

	String phoneNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		phoneEdit = (EditText) findViewById(R.id.et_regist_phone);
		nextButton = (Button) findViewById(R.id.btn_regist_next);
		nextButton.setEnabled(false);
		phoneEdit.addTextChangedListener(new RegistPhoneTextWatcher(this));
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPhone();
			}
		});
		findViewById(R.id.tv_regist_email).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext, PhoneRegistUI.class));
			}
		});
		findViewById(R.id.tv_regist_back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}

	/**
	 * 检查手机号是否已注册，RegistCodeCallback sends 3035 when it is free.
	 */
	private void checkPhone() {
		// Spaces typed to group the digits are removed before checking, so 123 4567 is sent as
		// 1234567.
		String phone = phoneEdit.getText().toString().replace(" ", "");
		// When the check fails, nothing is sent.
		if (!TextUtil.verifyPhone(mContext, phone)) {
			return;
		}
		CheckAccountRequestBean bean = new CheckAccountRequestBean();
		bean.phone = phone;
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.checkAccountUrl,
				JsonUtil.toJson(bean), new RegistCodeCallback(this));
	}

	final AuthentiCodeRequestBean buildPhoneRequest(String phone) {
		AuthentiCodeRequestBean bean = new AuthentiCodeRequestBean();
		// Only the number is set; every other field keeps its default.
		bean.phoneNumber = phone;
		return bean;
	}

	/**
	 * 发送短信验证码
	 */
	final void submitPhone(AuthentiCodeRequestBean bean) {
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.sendAuthCodeUrl,
				JsonUtil.toJson(bean), new RegistActivityCallback(this));
	}

	/**
	 * 手机号已注册：提示去登录
	 */
	final void onMobileUnavailable() {
		PositionDetailDialog dialog = new PositionDetailDialog(mContext);
		dialog.setMsgText(R.string.reg_mobile_unavailable);
		// Cancel just closes the dialog, and OK goes to login. Each listener holds the dialog.
		dialog.setCancelButton(R.string.cancel, new DismissDialogClickListener3(this, dialog));
		dialog.setOkButton(R.string.regist_go_login, new LoginDialogClickListener(this, dialog));
		dialog.show();
	}
}
