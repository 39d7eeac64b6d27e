/*
 * Counts the get-code timer down by one each second and resets it to 60 at zero.
 */
package com.cytavo.official.ui;

import android.text.TextUtils;

class IdentCodeCountdownRunnable implements Runnable {
    final GetIdentCodeActivity activity;

    IdentCodeCountdownRunnable(GetIdentCodeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        activity.countdown--;
        // Starting from 60, the runs show 59 down to 1 and the sixtieth run resets, about 60
        // seconds in all.
        if (activity.countdown > 0) {
            activity.showCountdown(activity.countdown);
            activity.handler.postDelayed(this, 1000);
        } else {
            activity.countdown = 60;
            activity.showCountdown(-1);
            // The button is reset only if no code has been typed.
            if (TextUtils.isEmpty(activity.codeEdit.getText())) {
                activity.resetGetCodeButton();
            }
        }
    }

}
