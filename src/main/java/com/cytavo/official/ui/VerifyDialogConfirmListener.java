/*
 * Confirm handler for a login error dialog: for actionType 111111 the fail count drops to 2, then
 * the dialog closes and the account text is copied into captchaAccountEdit.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LoginErrorDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class VerifyDialogConfirmListener implements View.OnClickListener {

    VerifyDialogConfirmListener(CytavoLogin login, int actionType, LoginErrorDialog dialog) {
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
        login.captchaAccountEdit.setText(login.accountEdit.getText().toString());
        // activeTab and the ViewPager page are both set to 1, so code that reads activeTab agrees
        // with the visible page.
        login.activeTab = 1;
        login.viewPager.setCurrentItem(1);
        NBSEventTraceEngine.onClickEventExit();
    }
}
