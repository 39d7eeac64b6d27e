/*
 * Runnable that finishes the BaseActivity it holds, so finish can be handed to anything that takes
 * a Runnable.
 */
package com.cytavo.official.ui;

class BaseActivityFinishRunnable implements Runnable {

    final BaseActivity baseActivity;

    BaseActivityFinishRunnable(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void run() {
        baseActivity.finish();
    }
}
