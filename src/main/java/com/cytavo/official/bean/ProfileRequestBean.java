/*
 * Adds a single int uid field to the CommonParams request fields.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class ProfileRequestBean extends CommonParams{
	/**
	 * 用户uid
	 */
	public int uid;
}
