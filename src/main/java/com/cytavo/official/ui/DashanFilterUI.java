package com.cytavo.official.ui;

/**
 * Meet-people filter (area 18). Only the start of the screen: the meet-people cards' filter buttons open it.
 */
public class DashanFilterUI extends BaseActivity {
}
