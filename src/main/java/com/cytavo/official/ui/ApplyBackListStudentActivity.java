package com.cytavo.official.ui;

/**
 * The application records of a student (feedback from employers). For now only the screen that the message tab opens.
 */
public class ApplyBackListStudentActivity extends BaseActivity {
}
