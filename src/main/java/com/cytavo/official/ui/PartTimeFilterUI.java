package com.cytavo.official.ui;

/**
 * Part-time job list (area 16). Only the start of the screen: the square's category entries open it.
 */
public class PartTimeFilterUI extends BaseActivity {
}
