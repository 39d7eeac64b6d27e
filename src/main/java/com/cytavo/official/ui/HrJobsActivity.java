package com.cytavo.official.ui;

/**
 * All jobs of an HR (area 28). Only the start of the screen: the profile opens it.
 */
public class HrJobsActivity extends BaseActivity {
}
