package com.cytavo.official.ui;

import com.cytavo.official.CytavoApp;

import org.apache.http.NameValuePair;

/**
 * Request parameter "_t". Its value is read from CytavoApp.token on every getValue call.
 */
class TokenNameValuePair implements NameValuePair {
	final ProfileWebViewActivity activity;

	TokenNameValuePair(ProfileWebViewActivity object) {
		this.activity = object;
	}
	
	@Override
	public String getName() {
		return "_t";
	}

	@Override
	public String getValue() {
		return CytavoApp.token;
	}
}
