package com.cytavo.official.ui;

/**
 * The cards of one job subscription (area 13). Only the start of the screen: the subscriptions
 * list opens it.
 */
public class ChanceSwitchConditionUI extends BaseActivity {
}
