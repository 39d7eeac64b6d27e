package com.cytavo.official.ui;

/**
 * An interview experience's page (area 10). Only the start of the screen: an entry in the company news feed opens it.
 */
public class MianJinDetailUI extends BaseActivity {
}
