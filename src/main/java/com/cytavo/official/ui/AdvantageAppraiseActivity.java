package com.cytavo.official.ui;

/**
 * Evaluating a person's advantages (area 29). Filled in by its area.
 */
public class AdvantageAppraiseActivity extends BaseActivity {
}
