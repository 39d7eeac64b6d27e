package com.cytavo.official.ui;

/**
 * The invitations: campus (currentType 0), career talk (1) and job (2). For now only the screen that the message tab opens.
 */
public class InviteActivityNew extends BaseActivity {
}
