/*
 * Timer task that posts the bind screen's countdown state to its handler on each run: what = 1
 * while countdown is above zero, what = 0 once it is not.
 */
package com.cytavo.official.ui;

import android.os.Message;

import java.util.TimerTask;

class AccountBindCountdownTask extends TimerTask {
    private final AccountBindUI activity;

    AccountBindCountdownTask(AccountBindUI activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdown > 0) {
            Message message = new Message();
            message.what = 1;
            activity.countdownHandler.sendMessage(message);
        } else {
            // Resets any negative value to zero.
            activity.countdown = 0;
            Message message = new Message();
            message.what = 0;
            activity.countdownHandler.sendMessage(message);
        }
    }
}
