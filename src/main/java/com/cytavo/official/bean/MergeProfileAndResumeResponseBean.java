package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

/**
 * 
 * 提交修改合并简历请求（个人信息）返回结构体
 */
public class MergeProfileAndResumeResponseBean extends BaseResponseBean{
	
	/**
	 * 返回结果码
	 */
	public int resultCode;
}
