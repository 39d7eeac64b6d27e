package com.cytavo.official.ui;

/**
 * The job detail (area 14). Only the start of the screen here: the favourites and the job
 * invitations open it.
 */
public class JobInfoActivity extends BaseActivity {
}
