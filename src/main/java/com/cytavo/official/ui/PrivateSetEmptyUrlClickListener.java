/*
 * Opens WebViewActivity from PrivateSetUI's context with the url extra set to an empty string and
 * hasShareBtn false. The activity is started between NBSEventTraceEngine's enter and exit calls.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PrivateSetEmptyUrlClickListener implements View.OnClickListener {
    final PrivateSetUI ui;

    PrivateSetEmptyUrlClickListener(PrivateSetUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(ui.mContext, WebViewActivity.class);
        intent.putExtra("url", "");
        intent.putExtra("hasShareBtn", false);
        ui.mContext.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
