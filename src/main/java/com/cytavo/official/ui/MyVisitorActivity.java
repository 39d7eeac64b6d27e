package com.cytavo.official.ui;

/**
 * My visitors (area 24). Only the start of the screen: the square's category entries open it.
 */
public class MyVisitorActivity extends BaseActivity {
}
