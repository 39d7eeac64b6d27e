/*
 * Closes the dialog, then finishes the PubQuizUI screen; PubQuizDismissListener is the variant
 * that closes only the dialog.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PubQuizCloseListener implements View.OnClickListener {

    private PubQuizUI        quizUi;
    private PositionDetailDialog dialog;

    PubQuizCloseListener(PubQuizUI target, PositionDetailDialog dialog) {
        this.quizUi = target;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        quizUi.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
