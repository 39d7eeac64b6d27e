package com.cytavo.official.ui;

/**
 * The job cards (area 12). Only the start of the screen: a saved subscription goes back to it.
 */
public class GoudaChanceUI extends BaseActivity {
}
