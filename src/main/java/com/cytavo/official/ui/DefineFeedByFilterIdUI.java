package com.cytavo.official.ui;

/**
 * The feed of one subscription filter (area 31). Only the start of the screen: the campus tab's
 * subscription rows open it.
 */
public class DefineFeedByFilterIdUI extends BaseActivity {
}
