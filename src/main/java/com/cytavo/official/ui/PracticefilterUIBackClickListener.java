/*
 * Makes PracticefilterUI's back button behave like the back key by calling onBackPressed, with
 * NBSEventTraceEngine enter and exit calls bracketing the click.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PracticefilterUIBackClickListener implements View.OnClickListener {
    final PracticefilterUI owner;

    PracticefilterUIBackClickListener(PracticefilterUI owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        owner.onBackPressed();
        NBSEventTraceEngine.onClickEventExit();
    }
}
