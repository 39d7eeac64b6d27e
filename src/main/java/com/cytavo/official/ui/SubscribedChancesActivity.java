package com.cytavo.official.ui;

/**
 * Subscribed chances. For now only the screen that the chance cards' empty view opens; its
 * content comes with the subscriptions work.
 */
public class SubscribedChancesActivity extends BaseActivity {
}
