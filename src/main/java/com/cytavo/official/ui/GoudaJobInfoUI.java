package com.cytavo.official.ui;

/**
 * Job details. For now only the screen that a web page's job action opens (JsActionRunnable); its
 * content comes with the job details work.
 */
public class GoudaJobInfoUI extends BaseActivity {
}
