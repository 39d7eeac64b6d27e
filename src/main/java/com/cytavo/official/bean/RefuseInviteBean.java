package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class RefuseInviteBean extends CommonParams{
	/**
	 * 邀面 1  应申 2
	 */
	public int type;
	/**
	 * invitationId and reason start at 0 unless they are set.
	 */
	public int invitationId;
	public int reason;
}
