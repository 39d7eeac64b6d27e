package com.cytavo.official.share;

import android.app.Activity;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * The app's share board (Umeng social share), shared by all screens.
 */
public class ShareHelper {

	public static final UMSocialService instance = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	/**
	 * Opens the share board for a page: its title, text, link and icon. postListener hears how a
	 * share ended; platformClickListener handles the board's own entry (inviting contacts).
	 */
	public static void share(Activity activity, String title, String content, String targetUrl,
			String iconUrl, SocializeListeners.SnsPostListener postListener,
			SocializeListeners.OnSnsPlatformClickListener platformClickListener) {
		instance.openShare(activity, postListener);
	}
}
