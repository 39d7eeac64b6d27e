package com.cytavo.official.ui;

/**
 * Subscribed chances (area 31). Only the start of the screen: the square's category entries open it.
 */
public class SubscribedChancesActivity extends BaseActivity {
}
