package com.cytavo.official.eventbus;

/**
 * An invitation answered on its detail: the list type (1 job, 2 project, 3 talk), its position in
 * that list and the new status (1 accepted, 2 ignored).
 */
public class AcceptInviteEvent {
	public int type;
	public int position;
	public int invitation_status;
}
