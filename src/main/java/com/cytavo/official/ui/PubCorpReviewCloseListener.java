/*
 * Closes the dialog, then finishes the PubCorpReviewCUI screen; PubCorpReviewDismissListener is
 * the variant that keeps the screen open.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PubCorpReviewCloseListener implements View.OnClickListener {

    private PubCorpReviewCUI    reviewUi;
    private PositionDetailDialog dialog;

    PubCorpReviewCloseListener(PubCorpReviewCUI target, PositionDetailDialog pDialog) {
        reviewUi = target;
        dialog = pDialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        reviewUi.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
