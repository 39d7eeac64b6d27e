/*
 * Request to set a new password, identifying the account by phone number or email plus a
 * verification code.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 设置新密码bean
 * 
 * 
 */
public class ChangePasswordRequestBean extends CommonParams {
	/**
	 * 用户提交的手机号（phoneNumber)或邮箱（email）
	 */
	public String phoneNumber;
	public String email;
	/**
	 * 服务端给该手机号所发的验证码
	 */
	public String authenticode;
	/**
	 * 新密码加密后的md5
	 */
	public String newPassword;
}
