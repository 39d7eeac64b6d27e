/*
 * Click listener that dismisses a LayoutDialog and opens WebViewActivity on a fixed resume page,
 * with the share button turned off through the hasShareBtn extra. It starts the activity through
 * the UI's context rather than through the UI itself.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class OpenResumeWebListener implements
        View.OnClickListener {

    final GoudaChanceUI ui;
    final LayoutDialog dialog;

    OpenResumeWebListener(GoudaChanceUI ui, LayoutDialog dialog) {
        this.ui = ui;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        Intent intent = new Intent(ui.mContext,
                WebViewActivity.class);
        intent.putExtra("url",
                "http://m.jobsite.example/resume/index");
        intent.putExtra("hasShareBtn", false);
        ui.mContext.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
