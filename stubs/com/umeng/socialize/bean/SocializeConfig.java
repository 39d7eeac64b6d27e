// Stand-in for the Umeng social SDK's configuration: no platform sign-in (SSO) is set up here;
// the custom entries of the share board, one per label.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class SocializeConfig {

	private final Map<String, CustomPlatform> customPlatforms = new LinkedHashMap<String, CustomPlatform>();

	/** Adds an entry to the share board, in place of one with the same label. */
	public void addCustomPlatform(CustomPlatform platform) {
		customPlatforms.put(platform.mShowWord, platform);
	}

	public Collection<CustomPlatform> getCustomPlatforms() {
		return customPlatforms.values();
	}

	/** The sign-in handler waiting for the result of requestCode; there is none here. */
	public UMSsoHandler getSsoHandler(int requestCode) {
		return null;
	}
}
