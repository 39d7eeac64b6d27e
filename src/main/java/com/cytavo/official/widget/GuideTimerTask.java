/*
 * Runs on the Timer thread and only posts an empty message to the dialog's handler, which makes
 * the page change on its own thread.
 */
package com.cytavo.official.widget;

import java.util.TimerTask;

class GuideTimerTask extends TimerTask {
    final GuideDialog dialog;

    GuideTimerTask(GuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.handler.obtainMessage().sendToTarget();
    }
}
