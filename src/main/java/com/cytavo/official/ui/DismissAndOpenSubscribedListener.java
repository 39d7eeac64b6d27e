/*
 * Click listener for a position detail dialog button. It closes the dialog and then opens
 * SubscribedChancesActivity, using the UI's context for the intent.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissAndOpenSubscribedListener implements
        View.OnClickListener {

    final GoudaChanceUI ui;
    final PositionDetailDialog dialog;

    DismissAndOpenSubscribedListener(GoudaChanceUI ui, PositionDetailDialog dialog) {
        this.ui = ui;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The enter and exit tracing calls bracket the whole handler body and must stay paired.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(ui.mContext, SubscribedChancesActivity.class);
        ui.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
