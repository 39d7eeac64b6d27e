/*
 * Closes only the dialog and leaves the PubQuizUI screen open; PubQuizCloseListener also finishes
 * it.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PubQuizDismissListener implements View.OnClickListener {

    private PubQuizUI        quizUi;
    private PositionDetailDialog dialog;

    PubQuizDismissListener(PubQuizUI target, PositionDetailDialog dialog) {
        this.quizUi = target;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
