package com.cytavo.official.ui;

/**
 * Work experience editing (area 27). Only the start of the screen: the meet-people cards ask for a work entry with it.
 */
public class WorkExperienceEditUI extends BaseActivity {
}
