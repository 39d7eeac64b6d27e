/*
 * Collects a school and major or a company and position, with two dates and an optional avatar,
 * for the account passed in as "reg_user". It registers that account when its id is 0 and saves
 * the info to it otherwise; both paths end in handler message 2906. After login, finishAfterLogin
 * binds "bind_bean" when it is present, allowing one retry, or finishes with RESULT_OK when it is
 * absent. identityType decides the labels, the date listeners, which millis fields submit copies
 * and which search and save URLs are used. Network replies come back through callback objects that
 * call the package-level methods here.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BindBean;
import com.cytavo.official.bean.CorpByNameBean;
import com.cytavo.official.bean.RegistUserBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.ScrollListener;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.CustomListDialog;
import com.cytavo.official.widget.LayoutDialog;
import com.cytavo.official.widget.WheelDatePickerDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.http.NameValuePair;

/**
 * 补充工作或教育信息。Opened when an account is bound to a third-party login: a new account is
 * registered with the info, an existing one gets it saved; then it logs in, binds the third-party
 * account and opens the main screen.
 */
public class AddInfoActivity extends AvatarFormActivity {


	/**
	 * Receives the 2906 message from every save path and runs the slide and hide runnables posted
	 * by switchIdentity.
	 */
	Handler handler = new AddInfoHandler(this);

	AppPrefs preferences;

	DatabaseCenter dbManager;

	/**
	 * 注册或补充信息的账号：手机号或邮箱和密码；an existing account also has its id and ticket.
	 */
	User registUser;

	/**
	 * Built fresh on each submit and passed to register or saveInfo, whose callbacks get that same
	 * instance.
	 */
	RegistUserBean registInfo;

	/**
	 * 要绑定的第三方账号
	 */
	BindBean loginInfo;

	/**
	 * 1 when opened to bind a third-party account.
	 */
	int fromType;

	/**
	 * 1 工作，0 学生
	 */
	int identityType;

	/**
	 * 0 means the account is new and submit registers it; any other id means its info is saved to
	 * it instead.
	 */
	int userId;

	boolean skipInfoCheck;

	/**
	 * Set after the first bind failure; finishAfterLogin clears it, so each login gets exactly one
	 * resend.
	 */
	private boolean bindRetried;

	ImageView avatarImageView;
	/**
	 * Sent in submit only when avatarUploaded is true; otherwise the avatar field is sent as an
	 * empty string.
	 */
	String avatarFileName = "";
	/**
	 * Returned by avatarFile and read again by onAvatarChosen as the file to upload.
	 */
	String avatarPath;
	boolean avatarUploaded;

	View leftPanel;
	View rightPanel;
	View hintView;
	TextView orgLabel;
	TextView roleLabel;
	AutoCompleteTextView orgNameEdit;
	EditText roleEdit;
	TextView startDateView;
	TextView endDateView;
	/**
	 * Student dates: submit sends birthDateMillis as the start and endDateMillis as the end.
	 */
	long birthDateMillis;
	/**
	 * Work dates: submit sends toDateMillis as the start and fromDateMillis as the end.
	 */
	long toDateMillis;
	long endDateMillis;
	long fromDateMillis;

	/**
	 * Starts with an empty list and backs the drop-down of orgNameEdit.
	 */
	ArrayAdapter<String> corpNameAdapter;
	String[] corpNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_info);
		preferences = AppPrefs.getInstance(mContext);
		dbManager = new DatabaseCenter(mContext);
		registUser = (User) getIntent().getSerializableExtra("reg_user");
		loginInfo = (BindBean) getIntent().getSerializableExtra("bind_bean");
		fromType = getIntent().getIntExtra("bindFlag", 0);
		// computType: 0 student, 1 working, 2 working and hiring
		identityType = getIntent().getIntExtra("usertype", 0) == 0 ? 0 : 1;
		// registUser must be non-null here, so the "reg_user" extra is required; its id decides
		// between register and save.
		userId = registUser.getId();
		avatarPath = StoragePaths.imageCacheDir + "/add_info_avatar.jpg";

		avatarImageView = (ImageView) findViewById(R.id.iv_add_info_avatar);
		leftPanel = findViewById(R.id.layout_add_info_labels);
		rightPanel = findViewById(R.id.layout_add_info_inputs);
		hintView = findViewById(R.id.tv_add_info_hint);
		orgLabel = (TextView) findViewById(R.id.tv_add_info_org_label);
		roleLabel = (TextView) findViewById(R.id.tv_add_info_role_label);
		orgNameEdit = (AutoCompleteTextView) findViewById(R.id.et_add_info_org);
		roleEdit = (EditText) findViewById(R.id.et_add_info_role);
		startDateView = (TextView) findViewById(R.id.tv_add_info_start);
		endDateView = (TextView) findViewById(R.id.tv_add_info_end);

		corpNameAdapter = new ArrayAdapter<String>(mContext, R.layout.item_auto_text,
				R.id.text_name, new ArrayList<String>());
		orgNameEdit.setAdapter(corpNameAdapter);
		orgNameEdit.addTextChangedListener(new AddInfoCorpNameWatcher(this));
		orgNameEdit.setOnTouchListener(new AddInfoActivityTouchListener(this));
		// Sets the labels before any input, so a usertype of 1 or 2 shows company and position
		// from the start.
		showIdentity();
		// A blank avatar URL skips the load, leaving the image view as the layout sets it.
		if (!TextUtil.isBlank(registUser.getAvatar())) {
			ImageLoader.getInstance().loadImage(registUser.getAvatar(),
					new AvatarLoadListener(this, registUser));
		}

		avatarImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomListDialog.Builder builder = new CustomListDialog.Builder(mContext);
				builder.setTitle(getString(R.string.add_dlg_set_avatar));
				// The three items are take photo, pick from gallery and cancel, and
				// AddInfoDialogClickListener acts on the chosen one.
				builder.setItems(new String[] { getString(R.string.add_dlg_takephoto),
						getString(R.string.add_dlg_selet_gallery),
						getString(R.string.add_dlg_cancel) },
						new AddInfoDialogClickListener(AddInfoActivity.this));
				builder.create().show();
			}
		});
		findViewById(R.id.tv_add_info_student).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchIdentity(0);
			}
		});
		findViewById(R.id.tv_add_info_worker).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchIdentity(1);
			}
		});
		startDateView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String separator = getString(R.string.regist_date_separator);
				// Work uses the to-date listener and study the birth-date listener, matching the
				// field that submit sends as the start.
				showDatePicker(identityType == 1
						? new AddInfoToDateListener(AddInfoActivity.this, separator, "")
						: new AddInfoBirthDateListener(AddInfoActivity.this, separator, ""),
						false);
			}
		});
		endDateView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String separator = getString(R.string.regist_date_separator);
				// Only the end date of work opens the picker with withNow set.
				showDatePicker(identityType == 1
						? new AddInfoFromDateListener(AddInfoActivity.this, separator, "")
						: new AddInfoEndDateListener(AddInfoActivity.this, separator, ""),
						identityType == 1);
			}
		});
		findViewById(R.id.btn_add_info_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		findViewById(R.id.tv_add_info_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void showDatePicker(ScrollListener listener, boolean withNow) {
		WheelDatePickerDialog picker = new WheelDatePickerDialog(mContext, R.style.dialog_normal);
		picker.setOptions(false, withNow);
		// The picker opens at the current year and month.
		picker.showForDate(listener, DateFormatUtil.getCurrentYear(),
				DateFormatUtil.getCurrentMonth());
		picker.show();
	}

	/**
	 * Labels and hints follow the identity: school and major, or company and position.
	 */
	private void showIdentity() {
		orgLabel.setText(identityType == 1 ? R.string.reg_to_company : R.string.reg_school);
		roleLabel.setText(identityType == 1 ? R.string.reg_to_job_name
				: R.string.reg_edu_exp_subjectName);
		findViewById(R.id.tv_add_info_student).setSelected(identityType == 0);
		findViewById(R.id.tv_add_info_worker).setSelected(identityType == 1);
	}

	private void switchIdentity(int type) {
		// Tapping the identity already shown returns here, so the typed values are kept.
		if (type == identityType) {
			return;
		}
		identityType = type;
		// Clears all four inputs, because an organization, role and dates typed for one identity
		// do not fit the other.
		orgNameEdit.setText("");
		roleEdit.setText("");
		startDateView.setText("");
		endDateView.setText("");
		showIdentity();
		// Work posts the slide-in and study the slide-out; HideSelectRunnable runs 1500 ms later.
		handler.post(type == 1 ? new SlideInRunnable(this) : new SlideOutRunnable(this));
		handler.postDelayed(new HideSelectRunnable(this), 1500L);
	}

	/**
	 * 搜索公司名称（学生搜索学校名称）
	 */
	final void searchCorpByName(CorpByNameBean bean) {
		// Students search school names and workers search company names.
		String url = identityType == 1 ? ApiConfig.searchCorpNameUrl
				: ApiConfig.searchSchoolNameUrl;
		NetworkManager.getInstance(mContext).sendRequest(url, JsonUtil.toJson(bean),
				new CorpSearchCallback2(this));
	}

	final boolean isInfoComplete() {
		// True only when organization, role and both date fields are all non-blank.
		return !TextUtil.isBlank(orgNameEdit.getText().toString())
				&& !TextUtil.isBlank(roleEdit.getText().toString())
				&& !TextUtil.isBlank(startDateView.getText().toString())
				&& !TextUtil.isBlank(endDateView.getText().toString());
	}

	private void submit() {
		String org = orgNameEdit.getText().toString().trim();
		String role = roleEdit.getText().toString().trim();
		// Checks organization and role against the current identity; any failed check returns
		// before a request is made.
		if (identityType == 1) {
			if (!TextUtil.verifyCorpName(mContext, org) || !TextUtil.verifyJobName(mContext, role)) {
				return;
			}
		} else if (!TextUtil.verifySchool(mContext, org)
				|| !TextUtil.verifyMajorName(mContext, role)) {
			return;
		}
		registInfo = new RegistUserBean();
		registInfo.phoneNumber = registUser.getPhoneNumber();
		registInfo.email = registUser.getEmail();
		// The password goes out as the lowercase hex of its MD5 digest, which is always 32
		// characters.
		registInfo.password = new String(Hex.encodeHex(DigestUtils.md5(registUser.getPassword())));
		registInfo.name = registUser.getName();
		registInfo.sex = registUser.getSex();
		registInfo.userType = identityType;
		registInfo.avatar = avatarUploaded ? avatarFileName : "";
		// Null when the screen was not opened for a bind; it is copied as it is.
		registInfo.bind = loginInfo;
		if (identityType == 1) {
			registInfo.corpName = org;
			registInfo.position = role;
			registInfo.startDate = toDateMillis;
			registInfo.endDate = fromDateMillis;
		} else {
			registInfo.schoolName = org;
			registInfo.majorName = role;
			registInfo.startDate = birthDateMillis;
			registInfo.endDate = endDateMillis;
		}
		// Example: a reg_user with id 0 goes to register, and one with id 57 goes to saveInfo.
		if (userId == 0) {
			register(registInfo, identityType);
		} else {
			saveInfo(registInfo);
		}
	}

	/**
	 * 注册新账号, RegisterSubmitCallback sends 2906 and the handler logs in.
	 */
	final void register(RegistUserBean bean, int type) {
		// Overwrites userType with the type passed in, whatever the bean already held.
		bean.userType = type;
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.registUrl,
				JsonUtil.toJson(bean), new RegisterSubmitCallback(this, bean));
	}

	/**
	 * 保存已有账号的工作或教育信息, the callbacks send 29695.
	 */
	private void saveInfo(RegistUserBean bean) {
		// The existing account's ticket travels with the save, so the server knows which account
		// it is.
		bean._t = registUser.getT();
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.saveBaseInfoUrl,
				JsonUtil.toJson(bean), identityType == 1 ? new WorkSaveCallback(this, bean)
						: new EducationSaveCallback(this, bean));
	}

	final void afterWorkInfoSaved() {
		// Work, education and completion all send the same 2906, so the handler moves on to login
		// by a single path.
		handler.sendEmptyMessage(2906);
	}

	final void afterEducationInfoSaved() {
		handler.sendEmptyMessage(2906);
	}

	final void completeAddInfo() {
		handler.sendEmptyMessage(2906);
	}

	final void login(String account, String password) {
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.loginUrl,
				JsonUtil.toJson(buildLoginParams(account, password)), new LoginCallback3(this));
	}

	/**
	 * Logged in from a bind: the third-party account is bound before the main screen opens.
	 */
	final void finishAfterLogin() {
		// Without a third-party account to bind, login is the last step and the screen closes with
		// RESULT_OK.
		if (loginInfo == null) {
			finishAfterRegist();
			return;
		}
		bindRetried = false;
		bindAccount();
	}

	private void bindAccount() {
		RegistUserBean bean = new RegistUserBean();
		// Only the bind field is filled; every other field of the bean keeps its default.
		bean.bind = loginInfo;
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.bindAccountUrl,
				JsonUtil.toJson(bean), new AccountBindCallback2(this));
	}

	/**
	 * A failed bind is sent once more; a second failure is reported.
	 */
	final void retryBind() {
		// Trace: the first failure finds false, sets it true and resends; the second finds true
		// and shows the error dialog.
		if (bindRetried) {
			handleRequestError();
			return;
		}
		bindRetried = true;
		bindAccount();
	}

	final void finishAfterRegist() {
		setResult(Activity.RESULT_OK);
		finish();
	}

	final void handleRequestError() {
		LayoutDialog dialog = new LayoutDialog(mContext, R.layout.dlg_add_info_error);
		dialog.findViewById(R.id.btn_add_info_error_ok).setOnClickListener(
				new DismissClickListener3(this, dialog));
		dialog.show();
	}

	final void saveLoginInfo(String token, String tokenId, int type, String unionId,
			String refreshToken) {
		// Passes the argument list unchanged to the inherited saveBindInfo.
		saveBindInfo(token, tokenId, type, unionId, refreshToken);
	}

	final void choosePhoto() {
		pickPhoto();
	}

	@Override
	String avatarFile() {
		return avatarPath;
	}

	@Override
	void onAvatarChosen(Bitmap bitmap) {
		// The form carries one parameter from AddInfoAvatarParam; the callback gets the bitmap to
		// show once the upload ends.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new AddInfoAvatarParam(this));
		NetworkManager.getInstance(mContext).uploadFile(ApiConfig.registAvatarUploadUrl, params,
				avatarPath, new AvatarUploadCallback3(this, bitmap));
	}
}
