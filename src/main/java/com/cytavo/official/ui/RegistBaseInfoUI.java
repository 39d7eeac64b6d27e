/*
 * Gathers the last registration details and turns them into an account. onCreate reads the User
 * from the earlier steps, and initViews wires every field. The identity radio sets userType and
 * sends the handler 29695, and showCorpForm or showSchoolForm swap the two forms. On submit,
 * checkInput validates and the handler gets 29696. The builders combine the shared fields with the
 * chosen form's fields, and register posts them. onAccountRegistered and checkAccountBind end in
 * message 2906, which leads to login. A chosen avatar is uploaded first, and its server name goes
 * into the request.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BindBean;
import com.cytavo.official.bean.CorpByNameBean;
import com.cytavo.official.bean.RegistUserBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.ScrollListener;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.CustomListDialog;
import com.cytavo.official.widget.GenderDialog;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.ToastUtil;
import com.cytavo.official.widget.WheelDatePickerDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.http.NameValuePair;

/**
 * 注册最后一步：填写基本信息。Avatar, name, sex and identity; a student gives school and major, a
 * worker company and position. Submitting registers the account, logs in and opens the main
 * screen.
 */
public class RegistBaseInfoUI extends AvatarFormActivity {


	/**
	 * Always this activity; listeners and dialogs use it as their Context.
	 */
	Context context;

	/**
	 * Gets 29695 when the identity changes, 29696 after checkInput passes, 4008 when suggestions
	 * are cleared, and 2906 to go on to login.
	 */
	Handler handler = new RegistBaseInfoHandler(this);

	LoadingDialog dialog;

	AppPrefs loginManager;

	DatabaseCenter userDbHelper;

	/**
	 * Read only by checkAccountBind, for the third-party uid, token and type saved under
	 * share_name.
	 */
	SharedPreferences thirdPartyPrefs;

	/**
	 * 注册用户：手机号（或邮箱）、密码和验证码
	 */
	User user;

	/**
	 * Names the screen that opened this one. Only the value AccountBindUI changes what
	 * checkAccountBind does.
	 */
	String sourceUi;

	/**
	 * 用户类型,1-企业用户；0-学生用户；-1 未选择
	 */
	int userType = -1;

	/**
	 * 性别：1 男，2 女，-1 未选择
	 */
	int switchMode = -1;

	boolean registered;

	/**
	 * Set from the registered user in onAccountRegistered, before 2906 is sent.
	 */
	int registeredUserId;

	String thirdToken;
	String thirdUid;
	int thirdType;
	BindBean bindBean;

	ImageView avatarView;
	/**
	 * Stays empty until an upload names the file. buildBaseParams sends it only once
	 * avatarUploaded is true.
	 */
	String avatarFileName = "";
	/**
	 * AvatarFormActivity gets this path through avatarFile, and uploadAvatar sends the file found
	 * at it.
	 */
	String avatarLocalPath;
	boolean avatarUploaded;

	EditText emailInput;
	EditText passwordInput;
	EditText nameInput;
	TextView sexView;
	AutoCompleteTextView schoolNameInput;
	EditText majorInput;
	AutoCompleteTextView corpNameView;
	EditText positionInput;
	TextView positionView;
	int positionId;

	TextView startDateView;
	/**
	 * Each date keeps 0 until a month is picked, and isInfoComplete treats 0 as missing.
	 * startDateMillis and validDateMillis hold the work start and end. expireDateMillis and
	 * endDateMillis hold the school start and end, matching the views' ids.
	 */
	long startDateMillis;
	TextView validDateView;
	long validDateMillis;
	TextView expireDateView;
	long expireDateMillis;
	TextView endDateView;
	long endDateMillis;

	View emailUnderline;
	View passwordUnderline;
	View nameUnderline;
	View idUnderline;
	View corpUnderline;
	View positionUnderline;

	Button mButtonSubmit;

	/**
	 * Suggested school or company names, for whichever form is shown.
	 */
	ArrayAdapter<String> corpAdapter;
	/**
	 * Set to null whenever the form changes, together with message 4008.
	 */
	String[] corpNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist_base_info);
		context = this;
		loginManager = AppPrefs.getInstance(context);
		userDbHelper = new DatabaseCenter(context);
		thirdPartyPrefs = getSharedPreferences("share_name", Context.MODE_PRIVATE);
		// initViews reads this user at once, so the reg_user extra must be present.
		user = (User) getIntent().getSerializableExtra("reg_user");
		sourceUi = getIntent().getStringExtra("com.cytavo.official.commons.key_login_from");
		avatarLocalPath = StoragePaths.imageCacheDir + "/regist_avatar.jpg";
		initViews();
	}

	private void initViews() {
		avatarView = (ImageView) findViewById(R.id.iv_base_info_avatar);
		emailInput = (EditText) findViewById(R.id.et_base_info_email);
		passwordInput = (EditText) findViewById(R.id.et_base_info_password);
		nameInput = (EditText) findViewById(R.id.et_base_info_name);
		sexView = (TextView) findViewById(R.id.tv_base_info_sex);
		schoolNameInput = (AutoCompleteTextView) findViewById(R.id.et_base_info_school);
		majorInput = (EditText) findViewById(R.id.et_base_info_major);
		corpNameView = (AutoCompleteTextView) findViewById(R.id.et_base_info_corp);
		positionInput = (EditText) findViewById(R.id.et_base_info_position);
		positionView = (TextView) findViewById(R.id.tv_base_info_position_type);
		startDateView = (TextView) findViewById(R.id.tv_base_info_work_start);
		validDateView = (TextView) findViewById(R.id.tv_base_info_work_end);
		expireDateView = (TextView) findViewById(R.id.tv_base_info_school_start);
		endDateView = (TextView) findViewById(R.id.tv_base_info_school_end);
		emailUnderline = findViewById(R.id.line_base_info_email);
		passwordUnderline = findViewById(R.id.line_base_info_password);
		nameUnderline = findViewById(R.id.line_base_info_name);
		idUnderline = findViewById(R.id.line_base_info_school);
		corpUnderline = findViewById(R.id.line_base_info_corp);
		positionUnderline = findViewById(R.id.line_base_info_position);
		mButtonSubmit = (Button) findViewById(R.id.btn_base_info_submit);

		// The account rows show only when the earlier steps did not give a phone number or a
		// password.
		if (!TextUtil.isBlank(user.getPhoneNumber())) {
			findViewById(R.id.layout_base_info_email).setVisibility(View.GONE);
		}
		if (!TextUtil.isBlank(user.getPassword())) {
			findViewById(R.id.layout_base_info_password).setVisibility(View.GONE);
		}

		emailInput.setOnFocusChangeListener(new FocusUnderlineListener1(this));
		passwordInput.setOnFocusChangeListener(new FocusUnderlineListener2(this));
		nameInput.setOnFocusChangeListener(new FocusUnderlineListener3(this));
		schoolNameInput.setOnFocusChangeListener(new FocusUnderlineListener4(this));
		corpNameView.setOnFocusChangeListener(new FocusUnderlineListener5(this));
		positionInput.setOnFocusChangeListener(new FocusUnderlineListener6(this));

		// One adapter serves both name fields, since only one form shows at a time.
		// clearSuggestions runs on every switch between forms.
		corpAdapter = new ArrayAdapter<String>(context, R.layout.item_auto_text, R.id.text_name,
				new ArrayList<String>());
		corpNameView.setAdapter(corpAdapter);
		schoolNameInput.setAdapter(corpAdapter);
		corpNameView.addTextChangedListener(new CorpNameTextWatcher(this));
		// Both name fields use the same watcher type. searchCorpName picks the company search or
		// the school search by userType.
		schoolNameInput.addTextChangedListener(new CorpNameTextWatcher(this));
		corpNameView.setOnTouchListener(new CorpNameTouchListener(this));

		if (!TextUtil.isBlank(user.getAvatar())) {
			// An avatar that came with the user is loaded through AvatarLoadingListener.
			ImageLoader.getInstance().loadImage(user.getAvatar(),
					new AvatarLoadingListener(this, user));
		}
		avatarView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomListDialog.Builder builder = new CustomListDialog.Builder(context);
				builder.setTitle(getString(R.string.add_dlg_set_avatar));
				// Offers three choices: take a photo, pick from the gallery, or cancel.
				builder.setItems(new String[] { getString(R.string.add_dlg_takephoto),
						getString(R.string.add_dlg_selet_gallery),
						getString(R.string.add_dlg_cancel) },
						new ChooseAvatarDialogListener(RegistBaseInfoUI.this));
				builder.create().show();
			}
		});
		sexView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is given the current switchMode, which is -1 while nothing is chosen.
				GenderDialog genderDialog = new GenderDialog(context, switchMode);
				genderDialog.show();
				genderDialog.setTitleText(R.string.reg_sex);
				genderDialog.setManClickListener(null,
						new SwitchModeOneClickListener(RegistBaseInfoUI.this, genderDialog));
				genderDialog.setWomanClickListener(null,
						new SwitchModeTwoClickListener(RegistBaseInfoUI.this, genderDialog));
			}
		});
		((RadioGroup) findViewById(R.id.rg_base_info_identity))
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Checking the worker button gives 1, and any other checked id gives 0, so
						// only two identities come out of here.
						userType = checkedId == R.id.rb_base_info_worker ? 1 : 0;
						handler.sendEmptyMessage(29695);
					}
				});
		positionView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DictDialogView dictDialog = DictDialogFactory.createDialog(
						DictDialogView.DialogType.SINGLE_DICT_DIALOG, context,
						DictManager.DictType.POSITION_LEVEL);
				dictDialog.setTitle(getString(R.string.reg_to_job_type));
				dictDialog.setSingleSelectListener(new CompanyInfoListener(RegistBaseInfoUI.this));
				dictDialog.dismiss2();
			}
		});
		String yearSeparator = getString(R.string.regist_date_separator);
		startDateView.setOnClickListener(new DateClickListener(
				new StartDatePickListener(this, yearSeparator, ""), false));
		// Only the work end date asks the picker for its withNow option; the other three pass
		// false.
		validDateView.setOnClickListener(new DateClickListener(
				new ValidDatePickListener(this, yearSeparator, ""), true));
		expireDateView.setOnClickListener(new DateClickListener(
				new ExpireDatePickListener(this, yearSeparator, ""), false));
		endDateView.setOnClickListener(new DateClickListener(
				new EndDatePickListener(this, yearSeparator, ""), false));

		mButtonSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkInput()) {
					// Clicks are turned off before the handler starts the submit, so a second tap
					// does not start a second registration.
					mButtonSubmit.setClickable(false);
					handler.sendEmptyMessage(29696);
				}
			}
		});
		findViewById(R.id.tv_base_info_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Opens the month picker for one date field; the listener fills the field.
	 */
	private class DateClickListener implements View.OnClickListener {
		private final ScrollListener listener;
		private final boolean withNow;

		DateClickListener(ScrollListener listener, boolean withNow) {
			this.listener = listener;
			this.withNow = withNow;
		}

		@Override
		public void onClick(View v) {
			WheelDatePickerDialog picker = new WheelDatePickerDialog(context, R.style.dialog_normal);
			picker.setOptions(false, withNow);
			// The picker starts at the current year and month.
			picker.showForDate(listener, DateFormatUtil.getCurrentYear(),
					DateFormatUtil.getCurrentMonth());
			picker.show();
		}
	}

	static void setSwitchMode(RegistBaseInfoUI ui, int mode) {
		// Mode 1 shows the male label, and any other value shows the female one. switchMode itself
		// is not changed here.
		ui.sexView.setText(mode == 1 ? R.string.reg_male : R.string.reg_woman);
	}

	final void showCorpForm() {
		findViewById(R.id.layout_base_info_school).setVisibility(View.GONE);
		findViewById(R.id.layout_base_info_corp).setVisibility(View.VISIBLE);
		clearSuggestions();
	}

	final void showSchoolForm() {
		findViewById(R.id.layout_base_info_corp).setVisibility(View.GONE);
		findViewById(R.id.layout_base_info_school).setVisibility(View.VISIBLE);
		clearSuggestions();
	}

	/**
	 * Called by both form switches. Names from the other kind of search are dropped, and 4008
	 * tells the handler.
	 */
	private void clearSuggestions() {
		corpNames = null;
		handler.sendEmptyMessage(4008);
	}

	/**
	 * 搜索公司名称（学生搜索学校名称）
	 */
	final void searchCorpName(CorpByNameBean bean) {
		// userType 1 searches companies. Both 0 and the unset -1 search schools.
		String url = userType == 1 ? ApiConfig.searchCorpNameUrl : ApiConfig.searchSchoolNameUrl;
		NetworkManager.getInstance(context).sendRequest(url, JsonUtil.toJson(bean),
				new CorpNameSearchCallback(this));
	}

	private boolean checkInput() {
		// Email is optional: it is checked only when something was typed.
		if (!TextUtil.isBlank(emailInput.getText().toString())
				&& !TextUtil.verifyEmail(context, emailInput.getText().toString().trim())) {
			return false;
		}
		// The password field is checked only when the earlier steps gave no password.
		if (TextUtil.isBlank(user.getPassword())
				&& !TextUtil.verifyPassword(context, passwordInput.getText().toString())) {
			return false;
		}
		if (!TextUtil.verifyName(context, nameInput.getText().toString().trim())
				|| !TextUtil.verifyGender(context, switchMode)) {
			return false;
		}
		// Email, password, name and gender are checked first, so a missing identity is reported
		// only after they pass.
		if (userType == -1) {
			ToastUtil.showToast(context, getString(R.string.regist_choose_identity));
			return false;
		}
		// A worker needs a company and a job. Anyone else reaching this point has userType 0 and
		// needs a school and a major. Dates are not checked here, only in isInfoComplete.
		if (userType == 1) {
			return TextUtil.verifyCorpName(context, corpNameView.getText().toString().trim())
					&& TextUtil.verifyJobName(context, positionInput.getText().toString().trim());
		}
		return TextUtil.verifySchool(context, schoolNameInput.getText().toString().trim())
				&& TextUtil.verifyMajorName(context, majorInput.getText().toString().trim());
	}

	/**
	 * True when every field of the chosen identity, its dates included, is filled.
	 */
	final boolean isInfoComplete() {
		// Unlike checkInput, this does not trim text or run validators. It tests only for blanks,
		// the unset gender and zero dates.
		if (TextUtil.isBlank(nameInput.getText().toString()) || switchMode == -1) {
			return false;
		}
		if (userType == 1) {
			return !TextUtil.isBlank(corpNameView.getText().toString())
					&& !TextUtil.isBlank(positionInput.getText().toString())
					&& startDateMillis != 0 && validDateMillis != 0;
		}
		// A userType of -1 falls through to here and returns false.
		return userType == 0 && !TextUtil.isBlank(schoolNameInput.getText().toString())
				&& !TextUtil.isBlank(majorInput.getText().toString())
				&& expireDateMillis != 0 && endDateMillis != 0;
	}

	private RegistUserBean buildBaseParams() {
		RegistUserBean bean = new RegistUserBean();
		bean.phoneNumber = user.getPhoneNumber();
		bean.authenticode = user.getAuthenticode();
		if (!TextUtil.isBlank(emailInput.getText().toString())) {
			// This also writes the form's email and password into user, so user holds them after
			// the call.
			user.setEmail(emailInput.getText().toString().trim());
		}
		if (TextUtil.isBlank(user.getPassword())) {
			user.setPassword(passwordInput.getText().toString());
		}
		bean.email = user.getEmail();
		// The password goes out as the MD5 digest of its UTF-8 bytes in lowercase hex, always 32
		// characters.
		bean.password = new String(Hex.encodeHex(DigestUtils.md5(user.getPassword())));
		bean.userType = userType;
		bean.name = nameInput.getText().toString().trim();
		bean.sex = switchMode;
		// An empty string stands for no avatar while no upload has finished.
		bean.avatar = avatarUploaded ? avatarFileName : "";
		return bean;
	}

	final RegistUserBean buildCorpParams() {
		RegistUserBean bean = buildBaseParams();
		bean.corpName = corpNameView.getText().toString().trim();
		bean.position = positionInput.getText().toString().trim();
		// A worker's dates come from the work fields.
		bean.startDate = startDateMillis;
		bean.endDate = validDateMillis;
		return bean;
	}

	final RegistUserBean buildSchoolParams() {
		RegistUserBean bean = buildBaseParams();
		bean.schoolName = schoolNameInput.getText().toString().trim();
		bean.majorName = majorInput.getText().toString().trim();
		// A student's dates come from the school fields but go under the same startDate and
		// endDate keys.
		bean.startDate = expireDateMillis;
		bean.endDate = endDateMillis;
		return bean;
	}

	static void submitCorpInfo(RegistBaseInfoUI ui, RegistUserBean bean) {
		// Same body as submitSchoolInfo: the bean is registered exactly as built.
		ui.register(bean);
	}

	static void submitSchoolInfo(RegistBaseInfoUI ui, RegistUserBean bean) {
		ui.register(bean);
	}

	/**
	 * 注册账号, RegistUserCallback sends 2906 and the handler logs in with the new account.
	 */
	private void register(RegistUserBean bean) {
		// RegistUserCallback also holds the bean that was sent.
		NetworkManager.getInstance(context).sendRequest(ApiConfig.registUrl,
				JsonUtil.toJson(bean), new RegistUserCallback(this, bean));
	}

	/**
	 * The form is not needed: log in with the account as it is.
	 */
	final void skipStep() {
		// Goes straight to the login message, with no register request.
		handler.sendEmptyMessage(2906);
	}

	final void onAccountRegistered(User registeredUser) {
		registeredUserId = registeredUser.getId();
		handler.sendEmptyMessage(2906);
	}

	/**
	 * A new account opened from AccountBindUI gets the third-party account it came with.
	 */
	final void checkAccountBind(int uid, int type) {
		// The uid and type are stored on user before either branch runs.
		user.setId(uid);
		user.setUserType(type);
		if ("AccountBindUI".equals(sourceUi)) {
			bindBean = new BindBean();
			// When a preference is missing, the uid and token fall back to "0" and the type to 0.
			bindBean.setTokenId(thirdPartyPrefs.getString("third_uid", "0"));
			bindBean.setToken(thirdPartyPrefs.getString("third_token", "0"));
			bindBean.setType(thirdPartyPrefs.getInt("third_type", 0));
			bindThirdParty(bindBean);
		} else {
			// Any other source goes on to login at once.
			handler.sendEmptyMessage(2906);
		}
	}

	static void loginWithAccount(RegistBaseInfoUI ui, String account, String password) {
		// buildLoginParams comes from the base activity, and LoginCallback receives the answer.
		NetworkManager.getInstance(ui.context).sendRequest(ApiConfig.loginUrl,
				JsonUtil.toJson(ui.buildLoginParams(account, password)), new LoginCallback(ui));
	}

	/**
	 * 绑定第三方账号
	 */
	final void bindThirdParty(BindBean bean) {
		RegistUserBean request = new RegistUserBean();
		// The bind data is sent wrapped in a RegistUserBean, under its bind field.
		request.bind = bean;
		NetworkManager.getInstance(context).sendRequest(ApiConfig.bindAccountUrl,
				JsonUtil.toJson(request), new BindAccountCallback(this, bean));
	}

	@Override
	String avatarFile() {
		// AvatarFormActivity asks for this path; it is the same file that uploadAvatar sends.
		return avatarLocalPath;
	}

	@Override
	void onAvatarChosen(Bitmap bitmap) {
		uploadAvatar(bitmap);
	}

	/**
	 * 上传头像，AvatarUploadCallback2 keeps the name the server gives it for the register request.
	 */
	private void uploadAvatar(Bitmap bitmap) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The only form field is the file-name parameter. AvatarUploadCallback2 also gets the
		// bitmap.
		params.add(new AvatarFileNameParam2(this));
		NetworkManager.getInstance(context).uploadFile(ApiConfig.registAvatarUploadUrl, params,
				avatarLocalPath, new AvatarUploadCallback2(this, bitmap));
	}
}
