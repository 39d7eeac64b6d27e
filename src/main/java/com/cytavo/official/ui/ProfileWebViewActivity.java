/*
 * Adds native behaviour to the web view screen for profile and resume pages. At creation, a
 * profile URL for the user or for a numeric id is handed to ProfilesActivity or
 * OtherPeopleActivity, and this screen closes. Pressing back on an edit or profile page first asks
 * the server, through ProfileCheckCallback, whether the profile and resume are complete. Changing
 * the avatar runs DoSubmitPhoto, then the picker dialog, a camera or gallery request and a crop
 * request, and finally onActivityResult, which saves and uploads the bitmap. avatarFileName,
 * avatarPath and photoFile carry the file location between these steps.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.CheckProfileAndResumeMergedRequestBean;
import com.cytavo.official.bean.CheckProfileAndResumeMergedResponseBean;
import com.cytavo.official.bean.GetMeHeadResponseBean;
import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.eventbus.HideCompleteButtonEvent;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.HttpHelper;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.AsyncImageLoader;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.CustomListDialog;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.official.widget.ToastUtil;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;

@NBSInstrumented
public class ProfileWebViewActivity extends WebViewActivity
		implements
			TraceFieldInterface {

	private static final int REQUEST_PICK = 0;// 相册选图标记
	private static final int REQUEST_CAPTURE = 1;// 相机拍照标记
	private static final int REQUEST_CROP = 2;// 图片裁切标记
	/**
	 * Full path of the file uploadAvatar sends, rebuilt from imageCacheDir and avatarFileName.
	 */
	String avatarPath;
	/**
	 * Set to a fixed name in DoSubmitPhoto, which must run before openCamera, cropImage or
	 * uploadAvatar derive file names from it.
	 */
	String avatarFileName = "";
	/**
	 * The file the camera and crop intents write to, read back after capture. It is null again
	 * after the activity is rebuilt, and getAvatarFile then restores it.
	 */
	private File photoFile;

	AppPrefs avatarCache;

	/**
	 * My profile page ("/profile/mine") and another person's ("/profile/" and a user id) are shown
	 * by the app's own profile screens, since the pages are not served here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// String.valueOf turns a missing url extra into the text null, which never matches.
		// matches() must cover the whole string, so a trailing slash or a query string also falls
		// through to the web page.
		Matcher other = Pattern.compile("http://m\\.\\w+\\.example/profile/(\\d+|mine)").matcher(
				String.valueOf(getIntent().getStringExtra("url")));
		if (other.matches()) {
			// Example: a url ending in profile/123 opens OtherPeopleActivity with uid 123, and one
			// ending in profile/mine opens ProfilesActivity. A digit run beyond int range makes
			// parseInt throw.
			startActivity("mine".equals(other.group(1)) ? new Intent(this, ProfilesActivity.class)
					: new Intent(this, OtherPeopleActivity.class).putExtra("uid", Integer.parseInt(other.group(1))));
			finish();
		}
	}

	@Override
	protected void DoSubmitPhoto() {
		// Network type 0 is treated as offline: a toast is shown and no picker opens.
		if (HttpHelper.getNetworkType(mContext) == 0) {
			ToastUtil.makeToast(mContext, getString(R.string.network_error))
					.show();
			return;
		}
		avatarCache = AppPrefs.getInstance(mContext);
		avatarFileName = "avatar_portfolio.png";
		avatarPath = StoragePaths.imageCacheDir + "/" + avatarFileName;
		showAvatarPicker();
	}

	@Override
	protected void DoNothingAfterfinishCompleteProfile() {
		// Shares its steps with SubmitAfterFinishCompleteProfile. It logs the completion event,
		// stores completed flag 1, posts HideCompleteButtonEvent, returns RESULT_OK to the caller
		// and closes.
		MobclickAgent.onEvent(mContext, mContext.getResources()
				.getString(R.string.profile_complete_to_perfect));
		AppPreferences.getInstance(mContext).setProfileAndResumeCompleted(1);
		// 发布事件 通知隐藏补全资料按钮
		EventBus.getDefault().post(new HideCompleteButtonEvent());
		setResult(Activity.RESULT_OK);

		finish();
	}

	@Override
	protected void SubmitAfterFinishCompleteProfile() {
		MobclickAgent.onEvent(mContext, mContext.getResources()
				.getString(R.string.profile_complete_to_perfect));
		AppPreferences.getInstance(mContext).setProfileAndResumeCompleted(1);
		// 发布事件 通知隐藏补全资料按钮
		EventBus.getDefault().post(new HideCompleteButtonEvent());
		setResult(Activity.RESULT_OK);

		finish();
	}

	/***
	 * 
	 * 返回按钮监听
	 */
	@Override
	public void onBackPressed() {
		// A null URL, or one that contains none of the four page prefixes, takes the normal back
		// path. On those pages, leaving is decided later by the completeness check.
		if (mWebView.getUrl() != null
				&& (mWebView.getUrl()
						.contains("http://m.jobsite.example/resume/edit/guide") || mWebView
						.getUrl().contains("http://m.jobsite.example/profile/mine")
						|| mWebView.getUrl()
								.contains("http://m.jobsite.example/profile/edit/") || mWebView
						.getUrl().contains(
								"http://m.jobsite.example/resume/edit/"))) {
			checkProfileAndResume();
		} else {
			super.onBackPressed();
		}
	}

	private void checkProfileAndResume() {
		RequestOptions options = new RequestOptions();
		options.showErrorToast = false;
		CheckProfileAndResumeMergedRequestBean requestBean = new CheckProfileAndResumeMergedRequestBean();
		// getCurrentUserId must be a decimal string; anything else makes parseInt throw before the
		// request is sent.
		requestBean.uid = Integer.parseInt(CytavoApp.getCurrentUserId());
		HttpRequestManager.getInstance().post(ApiConfig.checkProfileAndResumeUrl,
				requestBean, CheckProfileAndResumeMergedResponseBean.class,
				options, this, new ProfileCheckCallback(this));
	}

	final void showIncompleteInfoDialog() {
		// A two-button prompt: cancel gets BackNotificationCanClickListener and OK gets
		// BackNotificationComClickListener, each built with the dialog. The event is logged once
		// the dialog is shown.
		PositionDetailDialog dialog = new PositionDetailDialog(mContext);
		dialog.setMsgText("您有未完善的信息哦，确认返回吗？");
		dialog.setCancelButton("返回", new BackNotificationCanClickListener(this, dialog));
		dialog.setOkButton("去完善", false, new BackNotificationComClickListener(this, dialog));
		dialog.show();
		MobclickAgent.onEvent(mContext,
				mContext.getResources().getString(R.string.profile_back_notification));
	}

	/**
	 * 弹出更改头像菜单
	 */
	private void showAvatarPicker() {
		CustomListDialog.Builder builder = new CustomListDialog.Builder(
				mContext);
		builder.setTitle(getResources().getString(R.string.add_dlg_set_avatar));
		// Items are in this order: camera, gallery, cancel. Clicks go to
		// ProfileBackDialogListener, which is built with this activity.
		builder.setItems(new String[]{
						mContext.getString(R.string.add_dlg_takephoto),
						mContext.getString(R.string.add_dlg_selet_gallery),
						mContext.getString(R.string.add_dlg_cancel)},
				new ProfileBackDialogListener(this));
		builder.create().show();
	}

	/**
	 * 打开摄像头拍摄照片
	 */
	final void openCamera() {
		String status = Environment.getExternalStorageState();
		// Without mounted external storage no camera is started; a toast is shown instead.
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			// Keeps only the part after the last slash, so the file lands directly in
			// imageCacheDir.
			String fileName2 = avatarFileName.substring(avatarFileName.lastIndexOf("/") + 1);
			String filePath2 = StoragePaths.imageCacheDir;
			File dir2 = new File(filePath2);
			if (!dir2.exists()) {
				dir2.mkdir();
			}
			photoFile = new File(dir2, fileName2);
			Uri originalUri = Uri.fromFile(photoFile);
			Intent openCameraIntent = new Intent();
			openCameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

			// EXTRA_OUTPUT makes the camera write its picture to photoFile, which the
			// REQUEST_CAPTURE branch of onActivityResult then reads.
			openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, originalUri);
			startActivityForResult(openCameraIntent, REQUEST_CAPTURE);

		} else {
			ToastUtil.makeToast(getApplicationContext(),
					getString(R.string.SDCard_not_exist)).show();
		}
	}

	/**
	 * 获取图库中的图片
	 */
	final void openGallery() {
		Intent cropIntent = new Intent();
		cropIntent.setAction(Intent.ACTION_PICK);
		// The result comes back as REQUEST_PICK, where a returned Uri goes on to cropImage.
		cropIntent.setType("image/*");
		cropIntent.putExtra("noFaceDetection", true);
		cropIntent.putExtra("return-data", true);
		cropIntent.putExtra("outputX", 360);
		cropIntent.putExtra("outputY", 360);
		startActivityForResult(cropIntent, REQUEST_PICK);
	}

	/**
	 * 图片裁切处理
	 */
	public void cropImage(Uri uri) {
		String fileName2 = avatarFileName.substring(avatarFileName.lastIndexOf("/") + 1);
		String filePath2 = StoragePaths.imageCacheDir;
		File dir2 = new File(filePath2);
		if (!dir2.exists()) {
			dir2.mkdir();
		}
		photoFile = new File(dir2, fileName2);
		Uri originalUri = Uri.fromFile(photoFile);
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");

		// Asks for a square 360 by 360 crop. Because return-data is set, REQUEST_CROP handling
		// first looks for a bitmap in the result extras.
		intent.putExtra("crop", "true");

		/* 宽高比 */
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		/* 裁切的图片大小 */
		intent.putExtra("outputX", 360);
		intent.putExtra("outputY", 360);

		intent.putExtra(MediaStore.EXTRA_OUTPUT, originalUri);
		intent.putExtra("return-data", true);
		super.startActivityForResult(intent, REQUEST_CROP);
	}

	/**
	 * 向服务器上传用户头像
	 */
	private void uploadAvatar(final Bitmap bitmap) {
		// Strips any directory part so avatarPath points into imageCacheDir. onActivityResult
		// saves the bitmap under avatarFileName just before calling this method.
		avatarFileName = avatarFileName.substring(avatarFileName
				.lastIndexOf("/") + 1);
		avatarPath = StoragePaths.imageCacheDir + "/"
				+ avatarFileName;

		final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		// The upload sends two parameters, TokenNameValuePair and AvatarFileNameParam, each built
		// from this activity, along with the file at avatarPath. AvatarUploadCallback is handed
		// the bitmap.
		final TokenNameValuePair tokenNameValuePair = new TokenNameValuePair(this);
		final AvatarFileNameParam fileNameParam = new AvatarFileNameParam(this);
		nameValuePairs.add(tokenNameValuePair);
		nameValuePairs.add(fileNameParam);
		NetworkManager.getInstance(mContext).uploadFile(
				ApiConfig.uploadAvatarUrl, nameValuePairs, avatarPath,
				new AvatarUploadCallback(this, bitmap));
	}

	/**
	 * 修改头像
	 */
	protected void updateAvatar(final String avatar, final Bitmap bitmap) {
		BaseUserInfoBean reqBean = new BaseUserInfoBean();
		reqBean.avatar = avatar;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.updateProfileUrl,
				JsonUtil.toJson(reqBean), null, new AvatarSaveCallback(this, bitmap));
	}

	/**
	 * 获得jeson对象
	 */
	final void fetchMeHead(final Bitmap bitmap) {
		// Sends only the common parameters, parses the reply into GetMeHeadResponseBean with error
		// toasts off, and passes the bitmap to MeHeadCallback.
		final CommonParams commonParams = new CommonParams();
		final RequestOptions options = new RequestOptions();
		options.showErrorToast = false;
		// Passes CytavoApp.getInstance() as the request owner, whereas checkProfileAndResume passes
		// this activity.
		HttpRequestManager.getInstance().post(ApiConfig.getMeHeadUrl,
				commonParams, GetMeHeadResponseBean.class, options,
				CytavoApp.getInstance(), new MeHeadCallback(this, bitmap));
	}

	public File getAvatarFile() {
		// Rebuilds photoFile at the fixed name DoSubmitPhoto uses, creating the directory if
		// needed.
		String filePath = StoragePaths.imageCacheDir;
		File dir = new File(filePath);
		if (!dir.exists()) {
			dir.mkdir();
		}
		photoFile = new File(dir, "avatar_portfolio.png");
		if (!photoFile.getParentFile().exists()) {
			photoFile.getParentFile().mkdirs();
		}
		return photoFile;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		// Only RESULT_OK results are handled; other results go straight to super.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_CROP) {
				// Returning here also skips super.onActivityResult for this result.
				if (intent == null) {
					return;
				}
				Bundle bundle = intent.getExtras();
				Bitmap bm = null;
				Uri uri;
				ByteArrayOutputStream bos = null;
				DataOutputStream dos = null;
				try {
					bos = new ByteArrayOutputStream();

					// When extras exist, only their data bitmap is used, and the result Uri is
					// decoded only when there are no extras. A null bitmap means nothing is saved
					// or uploaded.
					if (null != bundle) {
						bm = bundle.getParcelable("data");
					} else {
						uri = intent.getData();
						if (null != uri) {
							try {
								bm = MediaStore.Images.Media.getBitmap(
										getContentResolver(), uri);
							} catch (IOException e) {
								e.printStackTrace();
								CrashHandler.saveCrashLog(e);
								ToastUtil.makeToast(mContext, getString(R.string.user_info_get_local_pic_error)).show();
							}
						}
					}

					dos = new DataOutputStream(bos);
					if (bm != null) {
						// The bitmap is saved under avatarFileName before uploadAvatar sends the
						// file at avatarPath.
						bm.compress(Bitmap.CompressFormat.JPEG, 75, dos);
						AsyncImageLoader.saveBitmapToFile(bm, avatarFileName);
						uploadAvatar(bm);
					}
				} catch (Exception e) {
					CrashHandler.saveCrashLog(e);
					e.printStackTrace();
				} finally {
					try {
						if (bos != null) {
							bos.close();
						}
						if (dos != null) {
							dos.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
						CrashHandler.saveCrashLog(e);
					}
				}
			}
			if (requestCode == REQUEST_CAPTURE) {

				// photoFile is null if the activity was rebuilt while the camera ran, and
				// getAvatarFile restores its path.
				if (photoFile == null) {
					photoFile = getAvatarFile();
				}
				Bitmap btp = AsyncImageLoader.decodeSampledFile(photoFile
						.getPath());
				try {
					// The downsampled photo is inserted into the media store and its new Uri is
					// cropped. Any exception is logged and no crop starts.
					Uri uriUtil = Uri.parse(MediaStore.Images.Media
							.insertImage(getContentResolver(), btp, null, null));
					cropImage(uriUtil);// 裁切图片
				} catch (Exception e) {
					e.printStackTrace();
					CrashHandler.saveCrashLog(e);
				}
			}
			if (requestCode == REQUEST_PICK) {
				if (intent == null) {
					return;
				}
				// A returned Uri goes to cropImage. Without one, the extras bitmap is saved under
				// avatarFileName and, when saving returns a file, uploaded directly with no crop.
				Uri uri = intent.getData();
				if (uri != null) {
					cropImage(uri);// 裁切图片
				} else {
					Bundle bundle = intent.getExtras();
					Bitmap btp;
					if (bundle != null) {
						btp = (Bitmap) bundle.get("data");
						File imgPath = AsyncImageLoader.saveBitmapToFile(btp,
								avatarFileName);
						if (imgPath != null) {
							if (requestCode == REQUEST_CAPTURE) {
								Uri uriUtil = Uri.fromFile(imgPath);
								cropImage(uriUtil);// 裁切图片
							} else {
								uploadAvatar(btp);
							}
						}
					} else {
						ToastUtil.makeToast(mContext, getString(R.string.user_info_get_local_pic_error)).show();
					}
				}
			}
		}
		// Except for the two early returns, every result then reaches the base class.
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * The request body for updateAvatar, which JsonUtil.toJson serializes, holding only the new
	 * avatar value.
	 */
	class BaseUserInfoBean extends BaseBean {
		String avatar;
	}
	/**
	 * Each of these lifecycle hooks reports the class name to the trace engine or state monitor
	 * before calling super.
	 */
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		NBSEventTraceEngine.onPostCreateEvent(this.getClass().getSimpleName());
		super.onPostCreate(savedInstanceState);
	}
	@Override
	public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(this.getClass().getSimpleName());
		super.onPostResume();
	}
	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getSimpleName());
		super.onStart();
	}
	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getSimpleName());
		super.onStop();
	}
}
