package com.cytavo.official.ui;

/**
 * Advantage evaluations by tab (area 29). Only the start of the screen: the profile opens it.
 */
public class AdvantagesEvaluateListActivity extends BaseActivity {
}
