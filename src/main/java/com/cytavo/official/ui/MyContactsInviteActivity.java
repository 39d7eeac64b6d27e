package com.cytavo.official.ui;

/**
 * Inviting contacts (area 24). Only the start of the screen: the profile opens it.
 */
public class MyContactsInviteActivity extends BaseActivity {
}
