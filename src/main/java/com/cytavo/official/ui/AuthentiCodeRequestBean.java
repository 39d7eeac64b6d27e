/*
 * Request parameters holding a phone number, an email and an authenticode on top of CommonParams.
 */
package com.cytavo.official.ui;

import com.cytavo.official.http.CommonParams;

public class AuthentiCodeRequestBean extends CommonParams {
	public String phoneNumber;
	public String email;
	public String authenticode;

}
