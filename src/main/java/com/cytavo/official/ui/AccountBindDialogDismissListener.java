/*
 * Click handler that closes the PositionDetailDialog it was built with; the click touches only the
 * dialog and nothing on AccountBindUI.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AccountBindDialogDismissListener implements View.OnClickListener {

    final AccountBindUI accountBindUi;
    final PositionDetailDialog dialog;

    AccountBindDialogDismissListener(AccountBindUI accountBindUi, PositionDetailDialog dialog) {
        this.accountBindUi = accountBindUi;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The dismiss runs between the trace engine's enter and exit calls, which take this
        // listener and the clicked view.
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }

}
