/*
 * Clears the account text field of AccountBindUI when the attached view is clicked, with the
 * clearing placed between the click-trace enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AccountBindClearClickListener implements View.OnClickListener {

    final AccountBindUI ui;

    AccountBindClearClickListener(AccountBindUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ui.accountEdit.setText("");
        NBSEventTraceEngine.onClickEventExit();
    }

}
