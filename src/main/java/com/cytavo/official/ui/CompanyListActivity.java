package com.cytavo.official.ui;

/**
 * Company list (area 08). Only the start of the screen: the square's category entries open it.
 */
public class CompanyListActivity extends BaseActivity {
}
