package com.cytavo.official.ui;

/**
 * Settings (account, privacy, notifications, log out). For now only the screen the me tab opens;
 * its settings come with the settings work.
 */
public class SetActivity extends BaseActivity {
}
