/*
 * Opens WebViewActivity on the fixed privacy page with hasShareBtn false. It is started from
 * PrivateSetUI's mContext rather than from the clicked view's context, between NBSEventTraceEngine
 * enter and exit calls.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PrivateSetPrivacyClickListener implements View.OnClickListener {
    final PrivateSetUI ui;

    PrivateSetPrivacyClickListener(PrivateSetUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(ui.mContext, WebViewActivity.class);
        intent.putExtra("url", "http://m.careers.example/profile/privacy");
        intent.putExtra("hasShareBtn", false);
        ui.mContext.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
