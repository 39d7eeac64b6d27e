package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

/**
 * The user's type (1 student, 2 graduate, 3 company user), whether they are HR (isHr 1) and
 * whether their chat shows online (showOnline 1).
 */
public class UserTypeResponseBean extends BaseResponseBean {

	public int userType;

	public int isHr;

	public int showOnline;
}
