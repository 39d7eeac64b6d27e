package com.cytavo.official.ui;

/**
 * New job subscription (area 31). Only the start of the screen: the job cards' subscribe offer
 * opens it.
 */
public class NewSubscribeActivity extends BaseActivity {
}
