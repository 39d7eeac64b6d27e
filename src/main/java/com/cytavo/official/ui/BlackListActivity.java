package com.cytavo.official.ui;

/**
 * The blacklist: users I blocked. For now only the screen the me tab opens; its list comes with
 * the settings work.
 */
public class BlackListActivity extends BaseActivity {
}
