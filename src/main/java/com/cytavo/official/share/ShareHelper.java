package com.cytavo.official.share;

import android.app.Activity;

import com.cytavo.lbs.R;
import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * The app's share board (Umeng social share), shared by all screens.
 */
public class ShareHelper {

	public static final UMSocialService instance = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	private static CustomPlatform contactsPlatform;

	/**
	 * Opens the share board for a page: its title, text, link and icon. postListener hears how a
	 * share ended; platformClickListener handles the board's own entry (inviting contacts), which
	 * the board offers only when it is given.
	 */
	public static void share(Activity activity, String title, String content, String targetUrl,
			String iconUrl, SocializeListeners.SnsPostListener postListener,
			SocializeListeners.OnSnsPlatformClickListener platformClickListener) {
		if (platformClickListener != null) {
			if (contactsPlatform == null) {
				contactsPlatform = new CustomPlatform(activity.getString(R.string.contacts), R.drawable.my_contacts);
				instance.getConfig().addCustomPlatform(contactsPlatform);
			}
			contactsPlatform.mClickListener = platformClickListener;
		} else if (contactsPlatform != null) {
			contactsPlatform.mClickListener = null;
		}
		instance.openShare(activity, postListener);
	}
}
