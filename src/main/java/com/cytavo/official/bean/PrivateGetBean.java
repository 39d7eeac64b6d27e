/*
 * Response holding four int privacy settings: profile, privacyMsg, cardRequest and postScript.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

public class PrivateGetBean extends BaseResponseBean{
	public int profile;
	public int privacyMsg ;
	public int cardRequest;
	public int postScript;
}
