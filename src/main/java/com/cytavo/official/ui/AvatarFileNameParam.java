/*
 * A fixed request parameter that gives the uploaded avatar its file name; its name and value never
 * change, and the stored activity is not read.
 */
package com.cytavo.official.ui;

import org.apache.http.NameValuePair;

class AvatarFileNameParam implements NameValuePair {
	final ProfileWebViewActivity activity;

	AvatarFileNameParam(ProfileWebViewActivity object) {
		this.activity = object;
	}
	
	@Override
	public String getName() {
		return "fileName";
	}

	@Override
	public String getValue() {
		return "head.jpg";
	}
}
