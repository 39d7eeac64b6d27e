/*
 * Closes only the dialog, so the PubCorpReviewCUI screen and any text entered in it stay in place;
 * PubCorpReviewCloseListener also finishes the screen.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PubCorpReviewDismissListener implements View.OnClickListener {

    private PubCorpReviewCUI    reviewUi;
    private PositionDetailDialog dialog;

    PubCorpReviewDismissListener(PubCorpReviewCUI target, PositionDetailDialog pDialog) {
        reviewUi = target;
        dialog = pDialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
