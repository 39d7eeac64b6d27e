package com.cytavo.official.ui;

/**
 * My given and received evaluations (area 29). Only the start of the screen: the profile opens it.
 */
public class MyAppraiseActivity extends BaseActivity {
}
