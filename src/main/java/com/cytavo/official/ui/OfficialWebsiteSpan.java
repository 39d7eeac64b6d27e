/*
 * Clickable text span for AboutUI: a tap opens WebViewActivity on the address in the
 * official_website string resource.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Opens the official website.
 */
class OfficialWebsiteSpan extends ClickableSpan {
    final AboutUI ui;

    OfficialWebsiteSpan(AboutUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View widget) {
        NBSEventTraceEngine.onClickEventEnter(widget, this);
        Intent intent = new Intent(ui.context, WebViewActivity.class);
        intent.putExtra(
                "url",
                ui.getResources().getString(R.string.official_website));
        // The hasShareBtn extra is set to false for this page.
        intent.putExtra("hasShareBtn", false);
        ui.context.startActivity(intent);
        // The trace exit call runs after startActivity returns and closes the pair opened on
        // entry.
        NBSEventTraceEngine.onClickEventExit();
    }
}
