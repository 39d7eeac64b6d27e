/*
 * Click handler for CommonDialog's cancel button. It only dismisses the AlertDialog that holds the
 * buttons and calls no method of the dialog's callback.
 */
package com.cytavo.official.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CancelClickListener implements android.view.View.OnClickListener {
    final CommonDialog dialog;

    CancelClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.alertDialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
