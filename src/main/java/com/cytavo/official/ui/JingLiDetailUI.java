package com.cytavo.official.ui;

/**
 * One experience's detail with its appraisals (area 28). Only the start of the screen: the profile opens it.
 */
public class JingLiDetailUI extends BaseActivity {
}
