/*
 * Request to check an account given by either phone or email.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 检查账号bean
 * 
 * 
 */
public class CheckAccountRequestBean extends CommonParams {
	/**
	 * 用户提交的手机号(phone)或邮箱(email)，二选一
	 */
	public String phone;

	public String email;
}
