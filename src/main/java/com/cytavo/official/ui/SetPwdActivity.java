/*
 * Collects a new password during sign-up and checks it with TextUtil.verifyPassword. It then
 * passes the password on in a User, together with the phone number and code this screen got as the
 * extras "phoneNum" and "identCode". The submit button starts disabled and the clear view starts
 * invisible; a text watcher given this activity is attached to the input. A check box switches the
 * input between plain and masked text.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.User;
import com.cytavo.official.util.TextUtil;

/**
 * 注册第三步：设置密码。The password goes on with the verified phone number and code to
 * RegistBaseInfoUI, which registers the account.
 */
public class SetPwdActivity extends BaseActivity {

	EditText passwordEdit;

	View clearView;

	Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_pwd);
		passwordEdit = (EditText) findViewById(R.id.et_set_pwd);
		clearView = findViewById(R.id.tv_set_pwd_clear);
		submitButton = (Button) findViewById(R.id.btn_set_pwd_submit);
		submitButton.setEnabled(false);
		clearView.setVisibility(View.INVISIBLE);
		passwordEdit.addTextChangedListener(new SetPwdTextWatcher(this));
		clearView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				passwordEdit.setText("");
			}
		});
		((CheckBox) findViewById(R.id.cb_set_pwd_show))
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						passwordEdit.setTransformationMethod(isChecked
								? HideReturnsTransformationMethod.getInstance()
								: PasswordTransformationMethod.getInstance());
						// Changing the transformation can move the cursor, so it is put back at
						// the end of the text.
						passwordEdit.setSelection(passwordEdit.length());
					}
				});
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitPassword();
			}
		});
		findViewById(R.id.tv_set_pwd_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void submitPassword() {
		String password = passwordEdit.getText().toString();
		// A rejected password stops here, and nothing is sent on.
		if (!TextUtil.verifyPassword(mContext, password)) {
			return;
		}
		User regUser = new User();
		regUser.setCytavoUser(false);
		regUser.setPhoneNumber(getIntent().getStringExtra("phoneNum"));
		regUser.setAuthenticode(getIntent().getStringExtra("identCode"));
		regUser.setPassword(password);
		// This screen is not finished, so it stays behind RegistBaseInfoUI in the back stack.
		Intent intent = new Intent(mContext, RegistBaseInfoUI.class);
		intent.putExtra("reg_user", regUser);
		startActivity(intent);
	}
}
