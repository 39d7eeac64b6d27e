package com.cytavo.official.ui;

/**
 * Followed companies (area 08). Only the start of the screen: the square's category entries open it.
 */
public class AttentionCorpActivity extends BaseActivity {
}
