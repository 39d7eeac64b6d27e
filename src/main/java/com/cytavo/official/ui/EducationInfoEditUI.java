package com.cytavo.official.ui;

/**
 * Education experience editing (area 27). Only the start of the screen: the meet-people cards ask for an education entry with it.
 */
public class EducationInfoEditUI extends BaseActivity {
}
