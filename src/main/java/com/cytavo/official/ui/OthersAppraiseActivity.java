package com.cytavo.official.ui;

/**
 * Evaluations that others gave a person (area 29). Filled in by its area.
 */
public class OthersAppraiseActivity extends BaseActivity {
}
