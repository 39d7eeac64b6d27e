package com.cytavo.official.ui;

/**
 * The application records (feedback from employers). For now only the screen that the message tab opens.
 */
public class ApplyBackListActivity extends BaseActivity {
}
