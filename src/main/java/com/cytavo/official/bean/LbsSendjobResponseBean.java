/*
 * Response payload adding one invitation flag, which stays false unless set.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

public class LbsSendjobResponseBean  extends BaseResponseBean {

	public boolean isInvitation;
	
}
