package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class ResumeCheckRequestBean extends CommonParams{
	/**
	 * uid starts at 0 unless it is set before the request.
	 */
	public int uid;
}
