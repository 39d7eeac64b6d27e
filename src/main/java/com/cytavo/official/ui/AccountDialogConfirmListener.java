/*
 * Confirms deletion of an account from a dialog. On click it closes the dialog, has the account
 * screen delete the stored account name, then refreshes that screen's list.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AccountDialogConfirmListener implements View.OnClickListener {
    final AccountManageUI activity;
    final LayoutDialog dialog;
    final String accountName;

    AccountDialogConfirmListener(AccountManageUI activity, LayoutDialog dialog, String accountName) {
        this.activity=activity;
        this.dialog=dialog;
        this.accountName=accountName;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        activity.deleteAccount(accountName);
        // This runs after deleteAccount, so the rebuilt list no longer shows accountName.
        activity.refreshAccountList();
        NBSEventTraceEngine.onClickEventExit();
    }
}
