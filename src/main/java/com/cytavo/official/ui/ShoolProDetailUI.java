package com.cytavo.official.ui;

/**
 * School project detail. Only the start of the screen for now: the campus tab's hot projects
 * open it.
 */
public class ShoolProDetailUI extends BaseActivity {
}
