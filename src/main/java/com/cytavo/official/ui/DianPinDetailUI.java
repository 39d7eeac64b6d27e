package com.cytavo.official.ui;

/**
 * A company review's page (area 10). Only the start of the screen: a review in the company news feed opens it.
 */
public class DianPinDetailUI extends BaseActivity {
}
