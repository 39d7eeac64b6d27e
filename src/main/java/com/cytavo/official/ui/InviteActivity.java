package com.cytavo.official.ui;

/**
 * The invitations (area 23). For now only the broadcast a job page sends once its invitation is
 * read.
 */
public class InviteActivity extends BaseActivity {

	public static final String ACTION_INVITATION_READ = "com.cytavo.official.invitation.read";
}
