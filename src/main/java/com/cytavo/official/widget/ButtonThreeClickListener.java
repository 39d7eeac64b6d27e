/*
 * Click handler for CommonDialog's third button. It runs onButtonThree() on the callback when one
 * is set, then dismisses the dialog's AlertDialog, so the callback runs while the dialog is still
 * open.
 */
package com.cytavo.official.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ButtonThreeClickListener implements android.view.View.OnClickListener {
    final CommonDialog dialog;

    ButtonThreeClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (dialog.callback != null) {
            dialog.callback.onButtonThree();
        }
        dialog.alertDialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
