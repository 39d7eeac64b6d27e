package com.cytavo.official.ui;

/**
 * The user's visitors. For now only the screen that the message tab opens.
 */
public class MyVisitorActivity extends BaseActivity {
}
