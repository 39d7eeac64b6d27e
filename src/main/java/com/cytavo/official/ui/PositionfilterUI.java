package com.cytavo.official.ui;

/**
 * Position category list (area 16). Only the start of the screen: the square's category entries open it.
 */
public class PositionfilterUI extends BaseActivity {
}
