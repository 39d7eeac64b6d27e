package com.cytavo.official.ui;

/**
 * Custom career-talk subscriptions. For now only the screen the main screen's slide menu opens;
 * its list comes with the campus work.
 */
public class CustomSubcribedActivity extends BaseActivity {
}
