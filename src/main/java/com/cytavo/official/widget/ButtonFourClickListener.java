/*
 * Click handler for CommonDialog's fourth button. It runs onButtonFour() on the callback when one
 * is set, then dismisses the dialog's AlertDialog, so the callback runs while the dialog is still
 * open.
 */
package com.cytavo.official.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ButtonFourClickListener implements android.view.View.OnClickListener {
    final CommonDialog dialog;

    ButtonFourClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (dialog.callback != null) {
            dialog.callback.onButtonFour();
        }
        dialog.alertDialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
