package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * Login request: the account (phone number or email) with its password's MD5, or with the captcha
 * sent to it.
 */
public class LoginRequestBean extends CommonParams {
	public String account;
	public String password;
	public String authenticode;
}
