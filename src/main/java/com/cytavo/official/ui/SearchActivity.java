package com.cytavo.official.ui;

/**
 * Search. For now only the screen that the chance tab's search button opens
 * (ChanceSearchClickListener); its content comes with the search work.
 */
public class SearchActivity extends BaseActivity {
}
