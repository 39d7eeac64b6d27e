/*
 * Takes a tap without acting on it, apart from the tracing enter and exit calls; the stored login
 * reference is never read.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class NoOpClickListener implements View.OnClickListener {

    final CytavoLogin login;

    NoOpClickListener(CytavoLogin login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // do nothing
        NBSEventTraceEngine.onClickEventExit();
    }
}
