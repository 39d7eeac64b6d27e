package com.cytavo.official.ui;

/**
 * Internship list (area 16). Only the start of the screen: the square's category entries open it.
 */
public class PracticefilterUI extends BaseActivity {
}
