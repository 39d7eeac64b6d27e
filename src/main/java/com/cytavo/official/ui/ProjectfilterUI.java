package com.cytavo.official.ui;

/**
 * School project list (area 11). Only the start of the screen: the square's category entries open it.
 */
public class ProjectfilterUI extends BaseActivity {
}
