package com.cytavo.official.ui;

/**
 * My contacts and friend requests. For now only the screen the me tab opens; its lists come with
 * the contacts work.
 */
public class MyContactsActivity extends BaseActivity {
}
