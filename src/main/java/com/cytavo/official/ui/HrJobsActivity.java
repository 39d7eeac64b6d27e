package com.cytavo.official.ui;

/**
 * All jobs of an HR (area 28). Only its start so far: job details open it with the HR's uid.
 */
public class HrJobsActivity extends BaseActivity {
}
