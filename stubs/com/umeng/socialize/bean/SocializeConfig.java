// Stand-in for the Umeng social SDK's configuration: no platform sign-in (SSO) is set up here.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

	/** The sign-in handler waiting for the result of requestCode; there is none here. */
	public UMSsoHandler getSsoHandler(int requestCode) {
		return null;
	}
}
