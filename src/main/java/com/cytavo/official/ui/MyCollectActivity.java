package com.cytavo.official.ui;

/**
 * My favourites (collected jobs and projects). For now only the screen the main screen's slide
 * menu opens; its lists come with the favourites work.
 */
public class MyCollectActivity extends BaseActivity {
}
