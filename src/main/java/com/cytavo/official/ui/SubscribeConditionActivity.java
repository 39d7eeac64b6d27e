package com.cytavo.official.ui;

/**
 * Subscription conditions (area 31). Only the start of the screen: the campus tab's subscribe
 * entries open it.
 */
public class SubscribeConditionActivity extends BaseActivity {
}
