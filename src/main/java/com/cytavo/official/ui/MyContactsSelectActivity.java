package com.cytavo.official.ui;

/**
 * Picking a contact to recommend in a chat (area 24). For now only the screen that the chat's plus menu opens.
 */
public class MyContactsSelectActivity extends BaseActivity {
}
