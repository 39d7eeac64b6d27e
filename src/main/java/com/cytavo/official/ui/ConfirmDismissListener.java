/*
 * Click handler that closes the GuideDialog it was given, inside trace enter and exit hooks; the
 * stored DashanSwitchFilterUI reference is not read by the click.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytavo.official.widget.GuideDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ConfirmDismissListener implements OnClickListener {
    GuideDialog dialog;
    DashanSwitchFilterUI ui;

    ConfirmDismissListener(DashanSwitchFilterUI parent, GuideDialog dialog) {
        ui = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }

}
