/*
 * Drives the code-request button's countdown: message 1 disables the button and shows the
 * remaining seconds, and message 0 re-enables it, restores its label, resets the count to 60 and
 * cancels the timer.
 */
package com.cytavo.official.ui;

import android.os.Handler;
import android.os.Message;

class AccountBindHandler2 extends Handler {
    final AccountBindUI activity;

    AccountBindHandler2(AccountBindUI act) {
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.getCodeButton.setEnabled(true);
                activity.getCodeButton.setText("获取验证码");
                activity.countdown = 60;
                activity.cancelTimer();
                activity.refreshCodeButton();
                break;
            case 1:
                activity.getCodeButton.setEnabled(false);
                // The label shows the count before it is decremented, so with countdown at 60 the
                // label reads 60 and the field becomes 59.
                activity.getCodeButton.setText(activity.countdown + "秒后重获");
                activity.countdown--;
                break;
        }
        super.handleMessage(msg);
    }
}
