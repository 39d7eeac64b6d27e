package com.cytavo.official.ui;

/**
 * Card filter history. For now only the screen that the chance cards' filter button opens once a
 * history is kept (FilterConditionClickListener); its content comes with the card conditions work.
 */
public class ChanceFilterHistoryUI extends BaseActivity {
}
