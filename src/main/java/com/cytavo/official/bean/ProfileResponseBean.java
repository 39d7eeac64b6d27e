/*
 * Response whose data field carries an MProfile.
 */
package com.cytavo.official.bean;

import com.cytavo.official.cache.im.model.MProfile;
import com.cytavo.official.http.BaseResponseBean;

public class ProfileResponseBean extends BaseResponseBean {
	public MProfile data;
}
