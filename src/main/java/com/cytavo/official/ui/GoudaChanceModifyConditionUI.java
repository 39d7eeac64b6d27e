package com.cytavo.official.ui;

/**
 * Card filter conditions. For now only the screen that the chance cards' filter button opens
 * (FilterConditionClickListener); its content comes with the card conditions work.
 */
public class GoudaChanceModifyConditionUI extends BaseActivity {
}
