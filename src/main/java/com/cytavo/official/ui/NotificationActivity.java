package com.cytavo.official.ui;

/**
 * Notifications: comments and praise on my posts. For now only the screen the me tab opens; its
 * lists come with the notifications work.
 */
public class NotificationActivity extends BaseActivity {
}
