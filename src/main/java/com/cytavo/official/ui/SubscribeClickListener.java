/*
 * Click listener that opens NewSubscribeActivity, passing the extra whichActivity with the value
 * GoudaFragment. The work is wrapped in the click-tracing enter and exit calls.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SubscribeClickListener implements View.OnClickListener
{

    final GoudaChanceUI ui;

    SubscribeClickListener(GoudaChanceUI ui)
    {
        this.ui = ui;
    }

    @Override
    public void onClick(View v)
    {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(ui.mContext, NewSubscribeActivity.class);
        intent.putExtra("whichActivity", "GoudaFragment");
        ui.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
