package com.cytavo.official.ui;

/**
 * A discussion's comments (area 10). Only the start of the screen: a discussion in the company news feed opens it.
 */
public class DissListCommentsUI extends BaseActivity {
}
