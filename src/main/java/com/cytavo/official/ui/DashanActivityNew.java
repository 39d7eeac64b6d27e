package com.cytavo.official.ui;

/**
 * Meet people, by currentType (area 17). Only the start of the screen: the square's category entries open it.
 */
public class DashanActivityNew extends BaseActivity {
}
