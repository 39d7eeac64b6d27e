package com.cytavo.official.ui;

/**
 * The members who are interested in the user (extra currentType). For now only the screen that the message tab opens.
 */
public class DashanActivityNew extends BaseActivity {
}
