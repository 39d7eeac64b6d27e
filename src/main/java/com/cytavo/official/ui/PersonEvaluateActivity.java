package com.cytavo.official.ui;

/**
 * Evaluating a person (area 29). For now only the screen that a chat's appraisal link opens.
 */
public class PersonEvaluateActivity extends BaseActivity {
}
