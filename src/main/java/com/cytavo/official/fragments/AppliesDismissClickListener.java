/*
 * Click handler that dismisses the LayoutDialog handed to its constructor, so each instance serves
 * exactly one dialog.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AppliesDismissClickListener implements View.OnClickListener{
    final AppliesNormalFragment owner;
    final  LayoutDialog dialog;
    AppliesDismissClickListener(AppliesNormalFragment _owner, LayoutDialog _dialog) {
        this.owner = _owner;
        this.dialog=_dialog;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The tracing enter and exit calls bracket the dismissal, so the exit hook runs after the
        // dialog has closed.
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
