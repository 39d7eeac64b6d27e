package com.cytavo.official.ui;

/**
 * Change of card conditions. For now only the screen that the chance cards open after many
 * ignored cards (CardSwipeListener); its content comes with the card conditions work.
 */
public class GoudaChanceChangeConditionUI extends BaseActivity {
}
