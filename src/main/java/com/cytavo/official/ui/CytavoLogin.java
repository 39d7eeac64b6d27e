/*
 * Login screen with three routes, all answered through the handler built on this activity.
 * Password login validates the fields, then doLogin sends the trimmed account and an MD5 hex of
 * the password. Captcha login validates the account, remembers it in captchaAccount and opens
 * VerifyAndLoginActivity; onActivityResult then sends that account with the returned code.
 * Third-party login goes through UMSocialService: authorize runs OAuth, handleThirdPartyLogin
 * fetches the platform profile, and thirdPartyLogin posts the BindBean. captchaAccount is saved in
 * the instance state so it survives a recreation while the verify screen is open.
 */
package com.cytavo.official.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavo.lbs.DebugConfig;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.BindBean;
import com.cytavo.official.bean.LoginRequestBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.SlideHelper;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.util.UserSession;
import com.cytavo.official.widget.LoginErrorDialog;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.official.widget.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Login screen: a password tab and a captcha tab in a ViewPager, plus third-party login.
 */
public class CytavoLogin extends BaseActivity implements View.OnClickListener,
		View.OnLongClickListener {

	/**
	 * The request code for the verify screen. The password-reset screen uses the literal 1999.
	 */
	static final int REQUEST_CAPTCHA_LOGIN = 2001;

	Context context;
	/**
	 * Created with this activity. CytavoLoginHandler maps message codes such as 2005 (logged in)
	 * or 111111 (three failures) to what the screen does.
	 */
	Handler handler = new CytavoLoginHandler(this);
	AppPrefs preferences;
	UMSocialService controller;

	View contentLayout;
	View topSpace;
	View normalPanel;
	View expandedPanel;

	ViewPager viewPager;
	List<View> pageViews = new ArrayList<View>();
	View tabIndicator;
	TextView tabTitle0;
	TextView tabTitle1;
	float pageWidth;
	int currentTab = 0;
	int activeTab = 0;

	AutoCompleteTextView accountEdit;
	EditText passwordEdit;
	View clearButton;
	AutoCompleteTextView captchaAccountEdit;
	View emailClearButton;

	boolean accountChanged;
	boolean accountFocusLost;
	boolean accountFocused;
	boolean passwordFocused;
	boolean accountClicked;
	boolean panelOpen;
	boolean loginSucceeded;
	boolean useSavedAccount;
	User savedAccount;

	String accountText;
	String passwordText;
	String lastAccount;
	String avatarName;
	String avatarPath;

	/**
	 * Links startCaptchaLogin to onActivityResult across the verify screen, and is saved in
	 * onSaveInstanceState.
	 */
	private String captchaAccount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cytavo_login);
		context = this;
		preferences = AppPrefs.getInstance(context);
		controller = UMServiceFactory.getUMSocialService("com.umeng.login");
		initViews();
		if (savedInstanceState != null) {
			// Restores the account so a captcha reply arriving after a recreation still has it.
			captchaAccount = savedInstanceState.getString("captcha_account");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("captcha_account", captchaAccount);
	}

	private void initViews() {
		View root = findViewById(R.id.login_root);
		contentLayout = findViewById(R.id.login_content);
		topSpace = findViewById(R.id.login_top_space);
		normalPanel = findViewById(R.id.login_header_normal);
		expandedPanel = findViewById(R.id.login_header_compact);
		tabTitle0 = (TextView) findViewById(R.id.login_tab_password);
		tabTitle1 = (TextView) findViewById(R.id.login_tab_captcha);
		tabIndicator = findViewById(R.id.login_tab_indicator);
		viewPager = (ViewPager) findViewById(R.id.login_pager);

		LayoutInflater inflater = LayoutInflater.from(context);
		// The pages are inflated without a parent and stored in tab order: index 0 is the password
		// page and index 1 the captcha page.
		View passwordPage = inflater.inflate(R.layout.login_page_password, null);
		View captchaPage = inflater.inflate(R.layout.login_page_captcha, null);
		pageViews.add(passwordPage);
		pageViews.add(captchaPage);

		accountEdit = (AutoCompleteTextView) passwordPage.findViewById(R.id.login_account);
		passwordEdit = (EditText) passwordPage.findViewById(R.id.login_password);
		clearButton = passwordPage.findViewById(R.id.login_account_clear);
		captchaAccountEdit = (AutoCompleteTextView) captchaPage.findViewById(R.id.login_captcha_account);
		emailClearButton = captchaPage.findViewById(R.id.login_captcha_account_clear);

		// The indicator spans one tab; TabPageChangeListener moves it by its left margin.
		pageWidth = getResources().getDisplayMetrics().widthPixels / 2.0f;
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabIndicator.getLayoutParams();
		// The cast truncates: a 1081-pixel-wide screen gives 540.5f and a width of 540.
		params.width = (int) pageWidth;
		tabIndicator.setLayoutParams(params);

		contentLayout.setOnClickListener(new NoOpClickListener(this));
		viewPager.setAdapter(new LoginPagerAdapter(this));
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		tabTitle0.setOnClickListener(new TabSwitchClickListener(this));
		tabTitle1.setOnClickListener(new PasswordTabSwitchClickListener(this));

		accountEdit.addTextChangedListener(new AccountTextWatcher(this));
		accountEdit.setOnFocusChangeListener(new InputFocusChangeListener(this));
		accountEdit.setOnItemClickListener(new HistoryItemClickListener(this));
		accountEdit.setOnClickListener(new ShowPanelClickListener(this));
		accountEdit.setOnEditorActionListener(new EditorActionListener(this));
		accountEdit.setOnKeyListener(new PanelBackKeyListener(this));
		passwordEdit.setOnClickListener(new PasswordFieldClickListener(this));
		passwordEdit.setOnEditorActionListener(new PasswordEditorActionListener(this));
		passwordEdit.setOnKeyListener(new PasswordBackKeyListener(this));
		// Both clear buttons, the submit buttons and the social buttons all go through this
		// activity's onClick.
		clearButton.setOnClickListener(this);

		captchaAccountEdit.addTextChangedListener(new ClearButtonTextWatcher(this));
		captchaAccountEdit.setOnFocusChangeListener(new FocusShowKeyboardListener(this));
		captchaAccountEdit.setOnClickListener(new ShowPanelCursorListener(this));
		captchaAccountEdit.setOnEditorActionListener(new CytavoLoginEditorActionListener(this));
		captchaAccountEdit.setOnKeyListener(new CytavoLoginKeyListener(this));
		emailClearButton.setOnClickListener(this);

		passwordPage.findViewById(R.id.login_submit).setOnClickListener(this);
		captchaPage.findViewById(R.id.login_captcha_submit).setOnClickListener(this);
		findViewById(R.id.login_find_password).setOnClickListener(this);
		findViewById(R.id.login_register).setOnClickListener(this);
		findViewById(R.id.login_sina).setOnClickListener(this);
		findViewById(R.id.login_qq).setOnClickListener(this);
		findViewById(R.id.login_weixin).setOnClickListener(this);
		findViewById(R.id.login_renren).setOnClickListener(this);

		new SlideHelper(root, new SlideAnimationCallback(this));
		if (DebugConfig.DEBUG) {
			findViewById(R.id.login_logo).setOnLongClickListener(this);
		}

		// The last account that logged in here is filled in again.
		String last = preferences.getLastUserAccount();
		// TextUtils.isEmpty covers both null and "", so with no saved account the field stays
		// blank.
		if (!TextUtils.isEmpty(last)) {
			accountEdit.setText(last);
		}
	}

	@Override
	public void onClick(View v) {
		// Every case breaks, so the enter call is always matched by the exit call at the end.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.login_submit:
			new LoginSubmitListener(this).onAction();
			break;
		case R.id.login_captcha_submit:
			startCaptchaLogin();
			break;
		case R.id.login_account_clear:
			accountEdit.setText("");
			break;
		case R.id.login_captcha_account_clear:
			captchaAccountEdit.setText("");
			break;
		case R.id.login_find_password:
			// 1999 is matched in onActivityResult, which refills the account after a password
			// reset.
			startActivityForResult(new Intent(context, FindBackPwdInputActivity.class), 1999);
			break;
		case R.id.login_register:
			startActivity(new Intent(context, RegistActivity.class));
			break;
		case R.id.login_sina:
			authorize(SHARE_MEDIA.SINA);
			break;
		case R.id.login_qq:
			// The QQ button logs in through the QZONE platform.
			authorize(SHARE_MEDIA.QZONE);
			break;
		case R.id.login_weixin:
			authorize(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.login_renren:
			authorize(SHARE_MEDIA.RENREN);
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Debug builds: a long press on the logo picks the server.
	 */
	@Override
	public boolean onLongClick(View v) {
		// The chosen item from login_debug_servers goes to DebugServerSwitchListener. Returning
		// true consumes the long press.
		new AlertDialog.Builder(context).setItems(R.array.login_debug_servers,
				new DebugServerSwitchListener(this)).show();
		return true;
	}

	/**
	 * Returns 0 for an email, 1 for a phone number and -1 for anything else.
	 */
	int getEmailOrPhone(EditText edit) {
		String account = edit.getText().toString().trim();
		// The email check runs first, so text that passes it is reported as 0 even if the number
		// check would also pass.
		if (TextUtil.matchesEmailPattern(account)) {
			return 0;
		} else if (TextUtil.isElevenDigits(account)) {
			return 1;
		}
		return -1;
	}

	/**
	 * Shows the screen's hint and returns -1 when the account or password is missing or malformed.
	 */
	int validateAccount(EditText edit) {
		String account = edit.getText().toString().trim();
		// Only whitespace counts as empty because the text is trimmed first.
		if (TextUtils.isEmpty(account)) {
			ToastUtil.makeToast(context, getString(R.string.account_empty_warn)).show();
			edit.requestFocus();
			return -1;
		}
		int type = getEmailOrPhone(edit);
		if (type == -1) {
			ToastUtil.makeToast(context, getString(R.string.account_not_exits)).show();
			edit.requestFocus();
			return -1;
		}
		// A password is required only for the password page's field. The captcha page passes with
		// just the account, and the result is the account type, 0 or 1.
		if (edit == accountEdit && TextUtils.isEmpty(passwordEdit.getText().toString())) {
			ToastUtil.makeToast(context, getString(R.string.password_empty_error)).show();
			passwordEdit.requestFocus();
			return -1;
		}
		return type;
	}

	void doLogin(String account, String password) {
		account = account.trim();
		// The account is saved as the last one before the request goes out, so it is filled in
		// again even if the login fails.
		preferences.setLastUserAccount(account);
		LoginRequestBean params = new LoginRequestBean();
		params.account = account;
		// Sends the MD5 digest as 32 lowercase hex characters. The password itself is not trimmed.
		params.password = new String(Hex.encodeHex(DigestUtils.md5(password)));
		NetworkManager.getInstance(context).sendRequest(ApiConfig.loginUrl, JsonUtil.toJson(params),
				new LoginResponseHandler(this, account));
	}

	private void startCaptchaLogin() {
		if (validateAccount(captchaAccountEdit) == -1) {
			return;
		}
		// Kept in a field because onActivityResult needs it after the verify screen returns.
		captchaAccount = captchaAccountEdit.getText().toString().trim();
		Intent intent = new Intent(context, VerifyAndLoginActivity.class);
		intent.putExtra("phone_number", captchaAccount);
		startActivityForResult(intent, REQUEST_CAPTCHA_LOGIN);
	}

	/**
	 * Ignores its argument and reruns the password login with the current fields.
	 */
	void retry(Context context) {
		new LoginSubmitListener(this).onAction();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled screen or one returned without data changes nothing.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == REQUEST_CAPTCHA_LOGIN) {
			preferences.setLastUserAccount(captchaAccount);
			LoginRequestBean params = new LoginRequestBean();
			params.account = captchaAccount;
			// The code comes back in the verify screen's "code" extra.
			params.authenticode = data.getStringExtra("code");
			NetworkManager.getInstance(context).sendRequest(ApiConfig.loginByCaptchaUrl,
					JsonUtil.toJson(params), new CaptchaLoginResponseHandler(this));
		} else if (requestCode == 1999) {
			// Back from a password reset: the account is filled in for the new password.
			accountEdit.setText(data.getStringExtra("account"));
			passwordEdit.setText("");
			// Switches to the password tab so the refilled account and the empty password are
			// visible.
			viewPager.setCurrentItem(0);
			passwordEdit.requestFocus();
		}
	}

	/**
	 * Keeps the session: the user row, the current user and the logged-in flag.
	 */
	void saveUser(User user) {
		DatabaseCenter.UserTable users = new DatabaseCenter(context).getUserTable();
		// Clearing first leaves only the new user's row in the table.
		users.clearUsers();
		users.insertUser(user);
		UserSession.currentUser = user;
		// currentUser is always set, but the uid and the logged-in flag are stored only for
		// accounts where isCytavoUser is true.
		if (user.isCytavoUser()) {
			preferences.setUid(user.getUserId());
			preferences.setLoggedIn(true);
		}
	}

	void saveThirdPartyToken(String token, String tokenId, int type, String unionId,
			String refreshToken) {
		// commit writes the token fields synchronously to the private "share_name" preferences.
		SharedPreferences.Editor editor = getSharedPreferences("share_name", MODE_PRIVATE).edit();
		editor.putString("third_token", token);
		editor.putString("third_uid", tokenId);
		editor.putInt("third_type", type);
		editor.putString("weixin_unionid", unionId);
		editor.putString("weixin_refresh_token", refreshToken);
		editor.commit();
	}

	private void authorize(SHARE_MEDIA media) {
		// The loading dialog opens before OAuth starts, and hideProgress closes it again when the
		// handler gets a reply.
		showLoadingDialog();
		controller.doOauthVerify(context, media, new ThirdPartyAuthListener(this, media));
	}

	static void handleThirdPartyLogin(CytavoLogin login, SHARE_MEDIA media, Bundle value) {
		login.controller.getPlatformInfo(login.context, media,
				new ThirdPartyDataListener(login, value, media));
	}

	void thirdPartyLogin(BindBean bean) {
		NetworkManager.getInstance(context).sendRequest(ApiConfig.thirdPartyLoginUrl,
				JsonUtil.toJson(bean), new LoginCallback4(this, bean));
	}

	void handleMissingUnionId(Context context) {
		ToastUtil.makeToast(context, getString(R.string.login_weixin_unionid_missing)).show();
	}

	void hideProgress() {
		closeLoadingDialog();
	}

	void showErrorDialog(int actionType, String message) {
		LoginErrorDialog dialog = new LoginErrorDialog(context);
		dialog.setMessageText(message);
		// 111111 comes from the handler's three-failures case and adds captcha, find-password and
		// cancel actions. Any other code, such as 2018, gets only a confirm and a cancel.
		if (actionType == 111111) {
			dialog.setTitleResId(R.string.login_fail_three_times_title);
			dialog.setCaptchaListener(new VerifyDialogConfirmListener(this, actionType, dialog));
			dialog.setFindPasswordListener(new FindPasswordClickListener(this, actionType, dialog));
			dialog.setCancelListener(new DialogCloseClickListener(this, actionType, dialog));
		} else {
			dialog.setTitleResId(R.string.login_fail_title);
			dialog.setCaptchaListener(new AccountConfirmClickListener(this, actionType, dialog));
			dialog.setCancelListener(new DialogDismissClickListener5(this, actionType, dialog));
		}
		dialog.show();
	}

	void showRegisterDialog(String message) {
		PositionDetailDialog dialog = new PositionDetailDialog(context);
		dialog.setMsgText(message);
		dialog.setOkButton(R.string.login_register, new RegisterClickListener(this, dialog));
		dialog.setCancelButton(R.string.login_cancel, new PopupCloseClickListener(this, dialog));
		dialog.show();
	}

	static void showKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}
}
