/*
 * Request carrying only the signed-in user's uid besides the CommonParams fields.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class CheckProfileAndResumeMergedRequestBean extends CommonParams {
	//登录者id
	public int uid;
}
