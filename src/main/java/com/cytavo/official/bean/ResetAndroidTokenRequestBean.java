package com.cytavo.official.bean;

/**
 * Reports the push client id of this device for the signed-in user.
 */
public class ResetAndroidTokenRequestBean extends BaseBean {

	public String token;
}
