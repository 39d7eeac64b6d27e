/*
 * Request parameters adding an int id and a sender uid to CommonParams.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 手机通讯录好友
 */
public class IMPhoneRequestBean extends CommonParams {

	public int id;

	public int fromUid;

}
