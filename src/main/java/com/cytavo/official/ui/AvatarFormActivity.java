package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.cytavo.official.bean.LoginRequestBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.util.AsyncImageLoader;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

import java.io.File;

/**
 * A registration form with an avatar from the camera or the gallery, that logs in and keeps a
 * third-party account's tokens afterwards: the base of RegistBaseInfoUI and AddInfoActivity.
 */
abstract class AvatarFormActivity extends BaseActivity {

	private static final int REQUEST_CAPTURE = 1;
	private static final int REQUEST_PICK = 2;

	/** Where the camera writes the avatar and where the chosen one is kept. */
	abstract String avatarFile();

	/** The chosen avatar, already kept in avatarFile(). */
	abstract void onAvatarChosen(Bitmap bitmap);

	final void saveBindInfo(String token, String tokenId, int type, String unionId,
			String refreshToken) {
		SharedPreferences.Editor editor = getSharedPreferences("share_name",
				Context.MODE_PRIVATE).edit();
		editor.putString("third_token", token);
		editor.putString("third_uid", tokenId);
		editor.putInt("third_type", type);
		editor.putString("weixin_unionid", unionId);
		editor.putString("weixin_refresh_token", refreshToken);
		editor.commit();
	}

	/**
	 * Login request: the account with its password's MD5.
	 */
	final LoginRequestBean buildLoginParams(String account, String password) {
		LoginRequestBean params = new LoginRequestBean();
		params.account = account;
		params.password = new String(Hex.encodeHex(DigestUtils.md5(password)));
		return params;
	}

	final void takePhoto() {
		File file = new File(avatarFile());
		file.getParentFile().mkdirs();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		startActivityForResult(intent, REQUEST_CAPTURE);
	}

	final void pickPhoto() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_PICK);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		Bitmap bitmap = null;
		try {
			if (requestCode == REQUEST_CAPTURE) {
				bitmap = AsyncImageLoader.decodeSampledFile(avatarFile());
			} else if (requestCode == REQUEST_PICK && data != null && data.getData() != null) {
				bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		if (bitmap != null) {
			AsyncImageLoader.saveBitmapToFile(bitmap, avatarFile());
			onAvatarChosen(bitmap);
		}
	}
}
