/*
 * Edits the user's base profile: avatar, name, gender, city, work years and identity card.
 * onCreate wires each field to its picker dialog, handing the pickers this activity, and asks
 * HttpRequestManager for the current info. showBaseInfo copies the loaded info into the fields and
 * views. save() reads those fields to build a BaseInfoRequest. A chosen avatar is saved and
 * uploaded at once, with the uploading flag allowing only one upload at a time. On back,
 * isChanged() compares the fields with the loaded info and, if anything differs, offers to save.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.City;
import com.cytavo.official.bean.Degree;
import com.cytavo.official.bean.UserBaseInfoReponsebean;
import com.cytavo.official.bean.UserIndentityInfoBean;
import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.database.UserTypeManager;
import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.AsyncImageLoader;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.CustomListDialog;
import com.cytavo.official.widget.DegreePickerDialog;
import com.cytavo.official.widget.GenderDialog;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.official.widget.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.apache.http.NameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * My base info: avatar (camera or gallery, uploaded at once), name, gender, city, work years and the
 * identity card (school or company) the profile shows. Saving sends it to the server.
 */
public class BaseProfileInfoUI extends BaseActivity {

	/**
	 * Request codes that onActivityResult uses to tell camera results from gallery results.
	 */
	static final int REQUEST_CAPTURE = 1;
	static final int REQUEST_PICK = 2;

	Context context;
	ProfileInfoHandler handler;
	LoadingDialog loadingDialog;
	/**
	 * The server's copy of the info: null until the load returns, then the baseline isChanged
	 * compares against.
	 */
	UserBaseInfoReponsebean baseInfo;
	AppPrefs cardPreferences;
	UserTypeManager userTypeView = UserTypeManager.getInstance();
	TextView addDefine;
	ImageView avatarView;
	String avatarUrl;
	String avatarPath;
	/**
	 * Counted as an unsaved edit by isChanged.
	 */
	boolean avatarChanged;
	/**
	 * Set when an upload starts; while it is set, further pictures are dropped.
	 */
	boolean uploading;
	EditText nameEdit;
	/**
	 * Gender code: 1 man, 2 woman, any other value unknown, as setGender shows it.
	 */
	int gender;
	int selectedGender;
	TextView genderText;
	City city = new City();
	TextView cityText;
	Degree profileItem = new Degree();
	TextView profileItemText;
	ArrayList<Degree> degreeList = new ArrayList<Degree>();
	ArrayList<UserIndentityInfoBean> identityList;
	Degree currentDegree;
	Degree selectedDegree;
	/**
	 * Any non-null value counts as an edit in isChanged.
	 */
	Degree savedDegree;
	Degree identityItem = new Degree();
	/**
	 * Starting position handed to the degree picker.
	 */
	int degreePosition;
	TextView degreeText;
	int cardType;
	int cardId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_profile_info);
		context = this;
		handler = new ProfileInfoHandler(this);
		cardPreferences = AppPrefs.getInstance(this);
		avatarPath = StoragePaths.imageCacheDir + "/head.jpg";
		addDefine = (TextView) findViewById(R.id.tv_save);
		avatarView = (ImageView) findViewById(R.id.iv_avatar);
		nameEdit = (EditText) findViewById(R.id.et_name);
		genderText = (TextView) findViewById(R.id.tv_gender);
		cityText = (TextView) findViewById(R.id.tv_city);
		profileItemText = (TextView) findViewById(R.id.tv_work_years);
		degreeText = (TextView) findViewById(R.id.tv_identity);

		addDefine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
		avatarView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomListDialog.Builder builder = new CustomListDialog.Builder(context);
				builder.setTitle(getString(R.string.add_dlg_set_avatar));
				builder.setItems(new String[] { getString(R.string.add_dlg_takephoto),
						getString(R.string.add_dlg_selet_gallery), getString(R.string.add_dlg_cancel) },
						new AvatarChoiceListener(BaseProfileInfoUI.this));
				builder.create().show();
			}
		});
		genderText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GenderDialog dialog = new GenderDialog(context, gender);
				dialog.show();
				dialog.setManClickListener(getString(R.string.gender_man),
						new SelectGenderOneClickListener(BaseProfileInfoUI.this, dialog));
				dialog.setWomanClickListener(getString(R.string.gender_woman),
						new SelectGenderTwoClickListener(BaseProfileInfoUI.this, dialog));
			}
		});
		cityText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DictDialogView dialog = DictDialogFactory.createDialog(
						DictDialogView.DialogType.SECONDARY_DICT_DIALOG, context, DictManager.DictType.CITY1);
				dialog.setSingleSelectListener(new ProfileCityCallback(BaseProfileInfoUI.this));
				dialog.dismiss2();
			}
		});
		profileItemText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DictDialogView dialog = DictDialogFactory.createDialog(
						DictDialogView.DialogType.SINGLE_DICT_DIALOG, context, DictManager.DictType.WORKYEAR);
				dialog.setSingleSelectListener(new ProfileItemCallback(BaseProfileInfoUI.this));
				dialog.dismiss2();
			}
		});
		degreeText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no degree options loaded, tapping the identity field does nothing.
				if (!degreeList.isEmpty()) {
					new DegreePickerDialog(context, degreeList, R.style.dialog_normal)
							.showWithListener(new DegreeSelectCallback(BaseProfileInfoUI.this), degreePosition);
				}
			}
		});
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// Until this load returns, baseInfo stays null, and back press simply finishes.
		showLoadingDialog();
		HttpRequestManager.getInstance().post(ApiConfig.baseInfoUrl, new CommonParams(),
				UserBaseInfoReponsebean.class, new RequestOptions(), this, new ProfileInfoLoadCallback(this));
	}

	@Override
	public void onBackPressed() {
		// Without loaded info there is nothing to compare, so back press leaves directly.
		if (baseInfo != null && isChanged()) {
			PositionDetailDialog dialog = new PositionDetailDialog(context);
			dialog.setMsgText(getString(R.string.save_changes_prompt));
			dialog.setCancelButton(R.string.cancel, new DialogDismissClickListener3(this, dialog));
			dialog.setOkButton(R.string.save, new DialogAddClickListener(this, dialog));
			dialog.show();
		} else {
			finish();
		}
	}

	private boolean isChanged() {
		// Example: loaded city 10 and a picked city 12 gives true. The edited name is trimmed
		// first, so added spaces alone don't count as a change.
		return avatarChanged || gender != baseInfo.gender || city.getId() != baseInfo.city
				|| !nameEdit.getText().toString().trim().equals(baseInfo.name)
				|| profileItem.getId() != baseInfo.workYears || savedDegree != null;
	}

	/** The loaded info in the views. */
	void showBaseInfo() {
		avatarUrl = baseInfo.avatarUrl;
		ImageLoader.getInstance().displayImage(avatarUrl, avatarView);
		nameEdit.setText(baseInfo.name);
		gender = baseInfo.gender;
		setGender(gender);
		city.setId(baseInfo.city);
		city.setName(baseInfo.cityName);
		cityText.setText(baseInfo.cityName);
		profileItem.setId(baseInfo.workYears);
		// Zero work years shows an empty field; otherwise the count is formatted into
		// profile_work_years, e.g. 3 fills that text with 3.
		profileItem.setName(baseInfo.workYears == 0 ? "" : getString(R.string.profile_work_years, baseInfo.workYears));
		profileItemText.setText(profileItem.getName());
		// The identity line is the school or company and the major or position, joined by a
		// hyphen.
		identityItem.setName(baseInfo.schoolOrCorp + "-" + baseInfo.majorOrPosition);
		showIdentity();
	}

	void showIdentity() {
		degreeText.setText(identityItem.getName());
	}

	void setGender(int gender) {
		genderText.setText(gender == 1 ? R.string.gender_man : gender == 2 ? R.string.gender_woman
				: R.string.gender_unknown);
	}

	void takePhoto() {
		// No output file is given, so the camera returns only its small "data" bitmap, which
		// onActivityResult reads.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, REQUEST_CAPTURE);
	}

	void pickPhoto() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		// A picker that honours return-data puts a bitmap in the extras; otherwise
		// onActivityResult decodes the content address.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_PICK);
	}

	/** The picture taken (its "data" bitmap) or picked (its content address) is saved and uploaded as the avatar. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result, or one with no intent, is ignored.
		if (resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		// The extras' "data" bitmap is tried first for both sources; a pick without one falls back
		// to decoding its content address.
		Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
		if (bitmap == null && requestCode == REQUEST_PICK && data.getData() != null) {
			bitmap = loadPicked(data.getData());
		}
		// While an upload runs, a new picture is dropped, not queued.
		if (bitmap == null || uploading) {
			return;
		}
		// The bitmap is written to avatarPath first, because uploadFile sends that file rather
		// than the bitmap.
		AsyncImageLoader.saveBitmapToFile(bitmap, avatarPath);
		uploading = true;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new UploadTokenParam(this));
		params.add(new UploadFileNameParam(this));
		// Message 4001 carries the submitting text to the handler before the upload starts.
		handler.obtainMessage(4001, getString(R.string.dlg_msg_submiting)).sendToTarget();
		NetworkManager.getInstance(this).uploadFile(ApiConfig.uploadAvatarUrl, params, avatarPath,
				new AvatarUploadCallback4(this, bitmap));
	}

	private Bitmap loadPicked(Uri uri) {
		try {
			// Any failure to open or decode the picture gives null, which onActivityResult treats
			// as no picture.
			return MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
		} catch (Exception e) {
			return null;
		}
	}

	private void save() {
		// A blank name stops the save with a toast; nothing is sent.
		if (TextUtil.isBlank(nameEdit.getText().toString())) {
			ToastUtil.makeToast(context, getString(R.string.base_info_name_empty)).show();
			return;
		}
		BaseInfoRequest request = new BaseInfoRequest();
		request.name = nameEdit.getText().toString().trim();
		request.gender = gender;
		request.city = city.getId();
		request.cityName = city.getName();
		request.workYears = profileItem.getId();
		request.avatarUrl = avatarUrl;
		// The card id is sent only once currentDegree is set; otherwise 0 goes out.
		request.cardId = currentDegree == null ? 0 : cardId;
		// The reply is handled by ProfileSaveCallback.
		NetworkManager.getInstance(this).sendRequest(ApiConfig.baseInfoSaveUrl, JsonUtil.toJson(request),
				new ProfileSaveCallback(this));
	}

	/** What the save sends. */
	static class BaseInfoRequest extends CommonParams {
		String name;
		int gender;
		int city;
		String cityName;
		int workYears;
		String avatarUrl;
		int cardId;
	}
}
