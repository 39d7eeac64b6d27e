package com.cytavo.official.ui;

/**
 * Picking one of my jobs to share in a chat (area 24). For now only the screen that the chat's plus menu opens.
 */
public class SelectJobActivity extends BaseActivity {
}
