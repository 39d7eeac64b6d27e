/*
 * Click handler that dismisses the LayoutDialog it was given, inside trace hooks; the
 * DashanSwitchFilterUI reference is stored but not read by the click.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PopupDismissListener implements OnClickListener {
    LayoutDialog dialog;
    DashanSwitchFilterUI ui;

    PopupDismissListener(DashanSwitchFilterUI parent, LayoutDialog dialog) {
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
