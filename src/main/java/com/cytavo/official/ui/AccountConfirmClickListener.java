/*
 * Handles the confirm button of a login error dialog: it may lower the stored fail count, closes
 * the dialog, copies the account text into captchaAccountEdit and switches the pager to page 1.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LoginErrorDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AccountConfirmClickListener implements View.OnClickListener {

    AccountConfirmClickListener(CytavoLogin login, int actionType, LoginErrorDialog dialog) {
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
        // With actionType 111111 the count is set to 2, so one more failed password login brings
        // it back to 3.
        if (111111 == actionType) {
            login.preferences.setLoginFailTimes(2);
        }
        dialog.dismiss();
        login.captchaAccountEdit.setText(login.accountEdit.getText().toString());
        login.activeTab = 1;
        login.viewPager.setCurrentItem(1);
        NBSEventTraceEngine.onClickEventExit();
    }
}
