package com.cytavo.official.ui;

/**
 * Career talk list (area 11). Only the start of the screen: the square's category entries open it.
 */
public class CareerTalkFilterUI extends BaseActivity {
}
