package com.cytavo.official.ui;

/**
 * Saved meet-people filters (area 18). Only the start of the screen: the meet-people cards' filter button opens it when filters were saved.
 */
public class DashanFilterHistoryUI extends BaseActivity {
}
