// Stand-in for the Umeng social SDK's service: third-party sign-in is not available here, so
// authorization always ends in an error and no platform data is returned. It never signs anyone in.
// Sharing is not available either: nothing is posted. The share board is a list of the custom
// entries that have a click listener; a tap on one closes the board and calls its listener.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

import java.util.ArrayList;
import java.util.List;

public class UMSocialService {

	public void doOauthVerify(Context context, SHARE_MEDIA platform,
			SocializeListeners.UMAuthListener listener) {
		listener.onStart(platform);
		listener.onError(new SocializeException("third-party sign-in is not available"), platform);
	}

	public void getPlatformInfo(Context context, SHARE_MEDIA platform,
			SocializeListeners.UMDataListener listener) {
		listener.onStart();
		listener.onComplete(-1, null);
	}

	private final SocializeConfig config = new SocializeConfig();

	private SocializeListeners.UMShareBoardListener shareBoardListener;

	private AlertDialog board;

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareBoardListener(SocializeListeners.UMShareBoardListener listener) {
		shareBoardListener = listener;
	}

	public void openShare(final Activity activity, final SocializeListeners.SnsPostListener listener) {
		final List<CustomPlatform> entries = new ArrayList<CustomPlatform>();
		for (CustomPlatform platform : config.getCustomPlatforms()) {
			if (platform.mClickListener != null) {
				entries.add(platform);
			}
		}
		String[] words = new String[entries.size()];
		for (int i = 0; i < words.length; i++) {
			words[i] = entries.get(i).mShowWord;
		}
		board = new AlertDialog.Builder(activity).setItems(words, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dismissShareBoard();
				entries.get(which).mClickListener.onClick(activity, new SocializeEntity(), listener);
			}
		}).show();
		if (shareBoardListener != null) {
			shareBoardListener.onShow();
		}
	}

	public void dismissShareBoard() {
		if (board != null && board.isShowing()) {
			board.dismiss();
		}
		board = null;
		if (shareBoardListener != null) {
			shareBoardListener.onDismiss();
		}
	}
}
