/*
 * Request parameters carrying the invited uids as one string, not as a list.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class InviteFriendAdvantageBean extends CommonParams {
 public String invitedUids;
}
