/*
 * Click listener that opens SubscribedChancesActivity with no extras. It builds the intent from
 * the application context, whereas the dialog listener uses the UI's own context.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SubscribedChancesClickListener2 implements
        View.OnClickListener {

    final GoudaChanceUI ui;

    SubscribedChancesClickListener2(GoudaChanceUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent();
        intent.setClass(ui.getApplicationContext(), SubscribedChancesActivity.class);
        ui.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
