package com.cytavo.official.ui;

/**
 * An HR's other jobs (area 28). Only the start of the screen: the job detail's HR card opens it
 * with "uid".
 */
public class HrJobsActivity extends BaseActivity {
}
