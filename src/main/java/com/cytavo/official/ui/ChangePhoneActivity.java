package com.cytavo.official.ui;

/**
 * Changing or binding the phone number (area 04). For now only the screen that the chat's exchange prompt opens.
 */
public class ChangePhoneActivity extends BaseActivity {
}
