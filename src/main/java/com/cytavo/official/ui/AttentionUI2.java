package com.cytavo.official.ui;

/**
 * Followed companies (area 08). Only the start of the screen: the company tab's empty view opens it.
 */
public class AttentionUI2 extends BaseActivity {
}
