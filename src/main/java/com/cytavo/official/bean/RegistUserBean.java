package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 注册用户请求bean: the account with its code and password, and the base info of a student
 * (school, major) or of a worker (company, position).
 */
public class RegistUserBean extends CommonParams {

	public String phoneNumber;

	public String email;

	public String password;

	/**
	 * 短信验证码
	 */
	public String authenticode;

	/**
	 * 用户类型,1-企业用户；0-学生用户
	 */
	public int userType;

	public String name;

	/**
	 * 1 男, 2 女
	 */
	public int sex;

	/**
	 * File name the avatar upload returned, empty when none was uploaded.
	 */
	public String avatar;

	public String schoolName;

	public String majorName;

	public String corpName;

	public String position;

	public long startDate;

	public long endDate;

	/**
	 * Third-party account to bind: sent with a registration that comes from a bind, and alone to
	 * bind it to the signed-in account.
	 */
	public BindBean bind;

	private transient boolean firstLogin;

	private transient boolean cytavoUser;

	public String getName() {
		return name;
	}

	public int getSex() {
		return sex;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public String getMajorName() {
		return majorName;
	}

	public long getStartDate() {
		return startDate;
	}

	public long getEndDate() {
		return endDate;
	}

	public String getCorpName() {
		return corpName;
	}

	public String getPosition() {
		return position;
	}

	public void setFirstLogin(boolean firstLogin) {
		this.firstLogin = firstLogin;
	}

	public void setCytavoUser(boolean cytavoUser) {
		this.cytavoUser = cytavoUser;
	}
}
