/*
 * Request parameters naming an exp by id and type, the target uids as one string, and a platform
 * string.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class InviteFriendbtnBean extends CommonParams {
	public int expId;
	public int expType;
	public String toUids;
	public String platform;
}
