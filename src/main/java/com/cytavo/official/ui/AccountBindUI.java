package com.cytavo.official.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.BindBean;
import com.cytavo.official.bean.CheckAccountRequestBean;
import com.cytavo.official.bean.LoginRequestBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.official.widget.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.Timer;

/**
 * Binds a third-party account ("bind_bean", from the login screen) to one of ours: the user logs
 * in with a phone number or email and the code sent to it, the account's bindings are checked,
 * then the third-party account is bound and the main screen opens.
 */
public class AccountBindUI extends BaseActivity implements View.OnClickListener {

	Context context;
	Handler handler = new AccountBindHandler(this);
	Handler countdownHandler = new AccountBindHandler2(this);
	AppPrefs preferences;
	DatabaseCenter dbHelper;

	EditText accountEdit;
	EditText passwordEdit;
	View clearButton;
	Button getCodeButton;
	int countdown = 60;
	private Timer timer;

	BindBean bindBean;
	String loginFrom;
	/** The account logged in for the bind; null until then. */
	User regUser;
	/** The logged-in account's bindings; null until they are read. */
	BindBean bindInfo;
	String password;
	String avatarFileName;
	String avatarPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_bind);
		context = this;
		preferences = AppPrefs.getInstance(context);
		dbHelper = new DatabaseCenter(context);
		bindBean = (BindBean) getIntent().getSerializableExtra("bind_bean");
		loginFrom = getIntent().getStringExtra("com.cytavo.official.commons.key_login_from");

		accountEdit = (EditText) findViewById(R.id.account_bind_account);
		passwordEdit = (EditText) findViewById(R.id.account_bind_code);
		clearButton = findViewById(R.id.account_bind_clear);
		getCodeButton = (Button) findViewById(R.id.account_bind_get_code);
		accountEdit.addTextChangedListener(new ClearButtonTextWatcher2(this));
		clearButton.setOnClickListener(new AccountBindClearClickListener(this));
		getCodeButton.setOnClickListener(this);
		findViewById(R.id.account_bind_submit).setOnClickListener(new AccountBindClickListener(this));
		if (bindBean != null) {
			((TextView) findViewById(R.id.account_bind_tip)).setText(
					getString(R.string.account_bind_tip, getPlatformName(bindBean.getType())));
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		sendCode();
		NBSEventTraceEngine.onClickEventExit();
	}

	/** 0 for an email, 1 for a phone number, -1 for anything else. */
	int getAccountType(String account) {
		if (TextUtil.matchesEmailPattern(account)) {
			return 0;
		} else if (TextUtil.isElevenDigits(account)) {
			return 1;
		}
		return -1;
	}

	private String getPlatformName(int type) {
		return getResources().getStringArray(R.array.account_bind_platforms)[type];
	}

	/** Sends a login code to the account and starts the countdown of the code button. */
	private void sendCode() {
		String account = accountEdit.getText().toString().trim();
		int type = getAccountType(account);
		if (type == -1) {
			ToastUtil.makeToast(context, getString(R.string.account_not_exits)).show();
			accountEdit.requestFocus();
			return;
		}
		getCodeButton.setEnabled(false);
		cancelTimer();
		timer = new Timer();
		timer.schedule(new AccountBindCountdownTask(this), 0, 1000);
		CheckAccountRequestBean params = new CheckAccountRequestBean();
		if (type == 0) {
			params.email = account;
		} else {
			params.phone = account;
		}
		NetworkManager.getInstance(context).sendRequest(ApiConfig.sendLoginCaptchaUrl,
				JsonUtil.toJson(params), new AccountBindCodeCallback(this));
	}

	final void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/** After a countdown the button asks for a code again, once an account is typed. */
	final void refreshCodeButton() {
		getCodeButton.setEnabled(!TextUtil.isBlank(accountEdit.getText().toString()));
	}

	/**
	 * First tap: logs in with the account and its code. Once the account's bindings are read,
	 * binds the third-party account to it.
	 */
	final void bindAccount() {
		if (bindInfo == null) {
			String account = accountEdit.getText().toString().trim();
			password = passwordEdit.getText().toString().trim();
			if (getAccountType(account) == -1) {
				ToastUtil.makeToast(context, getString(R.string.account_not_exits)).show();
				accountEdit.requestFocus();
				return;
			}
			if (TextUtil.isBlank(password)) {
				ToastUtil.makeToast(context, getString(R.string.account_bind_code_empty)).show();
				passwordEdit.requestFocus();
				return;
			}
			LoginRequestBean params = new LoginRequestBean();
			params.account = account;
			params.authenticode = password;
			NetworkManager.getInstance(context).sendRequest(ApiConfig.loginByCaptchaUrl,
					JsonUtil.toJson(params), new AccountBindLoginCallback(this, account));
		} else {
			BindRequestBean params = new BindRequestBean();
			params.type = bindBean.getType();
			params.tokenId = bindBean.getTokenId();
			params.token = bindBean.getToken();
			params.unionId = bindBean.getUnionId();
			NetworkManager.getInstance(context).sendRequest(ApiConfig.accountBindUrl,
					JsonUtil.toJson(params), new AccountBindLoginCallback2(this));
		}
	}

	/** The account is logged in: its bindings are read next (AccountBindCallback3, then 2012). */
	final void onLoginSuccess() {
		NetworkManager.getInstance(context).sendRequest(ApiConfig.accountBindInfoUrl,
				JsonUtil.toJson(new CommonParams()), new AccountBindCallback3(this));
	}

	/** An account that is not one of ours yet is registered with its info first. */
	final boolean needAddInfo() {
		return regUser != null && !regUser.isCytavoUser();
	}

	/** The bind failed; the next tap logs in again. */
	final void onBindFailed(int type) {
		AppLogger.logError("AccountBindUI", "bind failed, platform " + type);
		bindInfo = null;
	}

	/** The account has another account of this platform bound: bind this one instead? */
	final void showBoundDialog(String accountType, String platform) {
		PositionDetailDialog dialog = new PositionDetailDialog(context);
		dialog.setMsgText(getString(R.string.account_bind_replace, accountType, platform));
		dialog.setOkButton(R.string.bind_title, new AccountBindClickListener2(this, dialog));
		dialog.setCancelButton(R.string.login_cancel, new AccountBindDialogDismissListener(this, dialog));
		dialog.show();
	}

	/** Keeps the logged-in account: the user row, the current user and, for ours, the uid. */
	final void saveUser(User user) {
		regUser = user;
		DatabaseCenter.UserTable users = dbHelper.getUserTable();
		users.clearUsers();
		users.insertUser(user);
		UserSession.currentUser = user;
		if (user.isCytavoUser()) {
			preferences.setUid(user.getUserId());
			preferences.setLoggedIn(true);
		}
	}

	final void saveThirdPartyToken(String token, String tokenId, int type, String unionId,
			String refreshToken) {
		SharedPreferences.Editor editor = getSharedPreferences("share_name", MODE_PRIVATE).edit();
		editor.putString("third_token", token);
		editor.putString("third_uid", tokenId);
		editor.putInt("third_type", type);
		editor.putString("weixin_unionid", unionId);
		editor.putString("weixin_refresh_token", refreshToken);
		editor.commit();
	}

	@Override
	protected void onDestroy() {
		cancelTimer();
		super.onDestroy();
	}

	/** The third-party account to bind to the logged-in account (ticket _t). */
	static class BindRequestBean extends BaseBean {
		int type;
		String tokenId;
		String token;
		String unionId;
	}
}
