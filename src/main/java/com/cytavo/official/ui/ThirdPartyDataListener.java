/*
 * Gathers the profile returned after third-party authorization into a BindBean and posts it to
 * login.handler as message 3235. Each field is read from the info map first and from the earlier
 * auth bundle only when missing. The media given at construction sets the bean type, Sina 0,
 * Renren 1, QZONE 2, WEIXIN 3, and the same token, type and uid go into the share_name
 * preferences. A null map ends the call with nothing sent.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.cytavo.official.bean.BindBean;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

class ThirdPartyDataListener implements SocializeListeners.UMDataListener {
	final CytavoLogin login;
	final Bundle bundle;
	final SHARE_MEDIA media;

	ThirdPartyDataListener(CytavoLogin login, Bundle bundle, SHARE_MEDIA media) {
		this.login = login;
		this.bundle = bundle;
		this.media = media;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (info == null) {
			return;
		}
		try {
			// String.valueOf turns non-string values into text, so a numeric uid of 12345 becomes
			// "12345"; absent or null-mapped keys stay null.
			String uid = null;
			String screen_name = null;
			String access_token = null;
			String nickname = null;
			String refresh_token = null;
			String unionid = null;

			if (info.get("uid") != null) {
				uid = String.valueOf(info.get("uid"));
			}
			if (info.get("screen_name") != null) {
				screen_name = String.valueOf(info.get("screen_name"));
			}
			if (info.get("access_token") != null) {
				access_token = String.valueOf(info.get("access_token"));
			}

			// weixin
			if (info.get("nickname") != null) {
				nickname = String.valueOf(info.get("nickname"));
			}
			if (info.get("refresh_token") != null) {
				refresh_token = String.valueOf(info.get("refresh_token"));
			}
			if (info.get("unionid") != null) {
				unionid = String.valueOf(info.get("unionid"));
			}

			// Bundle values fill only fields the map left null; with no uid in the map but "abc"
			// in the bundle, uid becomes "abc".
			if (bundle != null) {
				if (uid == null) {
					uid = bundle.getString("uid");
				}
				if (screen_name == null) {
					screen_name = bundle.getString("screen_name");
				}
				if (access_token == null) {
					access_token = bundle.getString("access_token");
				}

				// weixin
				if (nickname == null) {
					nickname = bundle.getString("nickname");
				}
				if (refresh_token == null) {
					refresh_token = bundle.getString("refresh_token");
				}
				if (unionid == null) {
					unionid = bundle.getString("unionid");
				}
			}
			SharedPreferences sharePreference = login.context
					.getSharedPreferences("share_name",
							Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharePreference.edit();

			BindBean data = new BindBean();
			if (media == SHARE_MEDIA.SINA) {
				data.setType(0);
				data.setScreen_name(screen_name);
				data.setTokenId(uid);
				data.setToken(access_token);
				editor.putString("third_token", access_token);
				editor.putInt("third_type", 0);
				editor.putString("third_uid", uid);

			} else if (media == SHARE_MEDIA.RENREN) {
				data.setType(1);
				data.setScreen_name(screen_name);
				data.setTokenId(uid);
				data.setToken(access_token);
				editor.putString("third_token", access_token);
				editor.putInt("third_type", 1);
				editor.putString("third_uid", uid);
			} else if (media == SHARE_MEDIA.QZONE) {
				data.setType(2);
				data.setScreen_name(screen_name);
				data.setTokenId(uid);
				data.setToken(access_token);
				editor.putString("third_token", access_token);
				editor.putInt("third_type", 2);
				editor.putString("third_uid", uid);

			} else if (media == SHARE_MEDIA.WEIXIN) {
				// A null or empty union id calls handleMissingUnionId, hides the progress and
				// returns before anything is saved or sent. Only WEIXIN records the refresh token
				// and union id and uses nickname as the screen name.
				if (unionid == null || "".equals(unionid)) {
					login.handleMissingUnionId(login.context);
					login.hideProgress();
					return;
				} else {
					data.setType(3);
					data.setScreen_name(nickname);
					data.setTokenId(uid);
					data.setUnionId(unionid);
					data.setRefreshToken(refresh_token);
					data.setToken(access_token);
					editor.putString("third_token", access_token);
					editor.putInt("third_type", 3);
					editor.putString("third_uid", uid);
				}
			}
			// For a media outside the four handled ones nothing is put, yet commit still runs and
			// an empty BindBean is sent; commit writes synchronously.
			editor.commit();
			login.handler.obtainMessage(3235, data)
					.sendToTarget();

		} catch (Exception e) {
			e.printStackTrace();

		}
	}
}
