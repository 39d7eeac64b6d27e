/*
 * Receives ticks from VerifyCodeTimerTask on this handler's thread: what 1 shows the remaining
 * seconds and counts down, while what 0 restores the button, resets countdownSeconds to 60 and
 * stops the timer.
 */
package com.cytavo.official.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Updates the "get verification code" button while the countdown runs.
 */
class VerifyCodeHandler extends Handler {

    final VerifyAndLoginActivity activity;

    VerifyCodeHandler(VerifyAndLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
        case 1:
            activity.getCodeButton.setEnabled(false);
            // The text shows the value before the decrement, so a countdownSeconds of 60 displays
            // 60 and leaves 59.
            activity.getCodeButton.setText(activity.countdownSeconds + "秒后重获");
            activity.countdownSeconds--;
            break;
        case 0:
            activity.getCodeButton.setEnabled(true);
            activity.getCodeButton.setText("获取验证码");
            // Reset before stopTimer and onCountdownFinished run, so both of them see a count of
            // 60.
            activity.countdownSeconds = 60;
            activity.stopTimer();
            activity.onCountdownFinished();
            break;
        default:
        }

        super.handleMessage(msg);
    }

}
