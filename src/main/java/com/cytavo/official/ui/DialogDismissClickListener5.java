/*
 * Dismiss handler for a login error dialog, identical in effect to DialogCloseClickListener: for
 * actionType 111111 the fail count goes back to 2 before dismissing, so one more wrong password
 * makes the count 3 again.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LoginErrorDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DialogDismissClickListener5 implements View.OnClickListener {

    DialogDismissClickListener5(CytavoLogin login, int actionType, LoginErrorDialog dialog) {
        this.login = login;
        this.actionType = actionType;
        this.dialog = dialog;
    }

    final CytavoLogin login;
    final int actionType;
    final LoginErrorDialog dialog;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (111111 == actionType) {
            login.preferences.setLoginFailTimes(2);
        }
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
