package com.cytavo.official.ui;

/**
 * Career talk detail. Only the start of the screen for now: the talk lists open it.
 */
public class CampusDetailUI extends BaseActivity {
}
