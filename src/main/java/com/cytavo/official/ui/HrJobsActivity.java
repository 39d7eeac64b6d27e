package com.cytavo.official.ui;

/**
 * An HR's jobs (area 28). Only the start of the screen: the card job detail's HR card opens it.
 */
public class HrJobsActivity extends BaseActivity {
}
