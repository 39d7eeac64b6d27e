// Stand-in for the Umeng social SDK's custom share board entry: its label, its icon and the
// listener a tap on it calls.
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners;

public class CustomPlatform {

	public final String mShowWord;
	public final int mIcon;
	public SocializeListeners.OnSnsPlatformClickListener mClickListener;

	public CustomPlatform(String showWord, int icon) {
		mShowWord = showWord;
		mIcon = icon;
	}
}
