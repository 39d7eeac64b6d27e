/*
 * Timer-thread half of the verification countdown: each run only checks countdownSeconds and sends
 * what 1 while it is positive, or what 0 once it is zero or less, leaving all UI work to
 * countdownHandler.
 */
package com.cytavo.official.ui;

import android.os.Message;

import java.util.TimerTask;

class VerifyCodeTimerTask extends TimerTask {

    final VerifyAndLoginActivity activity;

    VerifyCodeTimerTask(VerifyAndLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message;
        if (activity.countdownSeconds > 0) {
            message = new Message();
            message.what = 1;
            activity.countdownHandler.sendMessage(message);
        } else {
            // Negative counts are pulled back to 0 before the finish message is sent.
            activity.countdownSeconds = 0;
            message = new Message();
            message.what = 0;
            activity.countdownHandler.sendMessage(message);
        }
    }

}
