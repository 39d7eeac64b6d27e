/*
 * Leaves a login error dialog for password recovery: it sets the fail count to 2 for actionType
 * 111111, dismisses the dialog, then starts FindBackPwdInputActivity for a result.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.widget.LoginErrorDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FindPasswordClickListener implements View.OnClickListener {

    FindPasswordClickListener(CytavoLogin login, int actionType, LoginErrorDialog dialog) {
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
        // Request code 1999 identifies this launch when its result returns to CytavoLogin.
        login.startActivityForResult(new Intent(login.context, FindBackPwdInputActivity.class), 1999);
        NBSEventTraceEngine.onClickEventExit();
    }
}
