package com.cytavo.official.ui;

/**
 * Online-application jobs of a company (area 11). Only the start of the screen: a campus
 * project's apply button opens it.
 */
public class OnlineApplyJobsActivity extends BaseActivity {
}
