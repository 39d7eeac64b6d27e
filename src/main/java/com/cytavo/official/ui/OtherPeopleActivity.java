package com.cytavo.official.ui;

/**
 * Another person's profile (area 28). Filled in by its area.
 */
public class OtherPeopleActivity extends BaseActivity {
}
