/*
 * Turns a reason picked in IgnoreReasonDialog into a refuse request for the current feed detail
 * and hands it to ApplayBackFeedUI.sendRefuse.
 */
package com.cytavo.official.ui;

import com.cytavo.official.util.IgnoreReasonDialog;

class ApplyBackRefuseListener implements IgnoreReasonDialog.OnReasonSelectedListener {

    final ApplayBackFeedUI feedUi;

    ApplyBackRefuseListener(ApplayBackFeedUI feedUi) {
        this.feedUi = feedUi;
    }

    @Override
    public void onReasonSelected(int userType, int corpSize, String userTypeStr, String corpSizeStr, int reason) {
        // Reason 9 sends nothing. Any other reason is sent with the jid of feedDetail, so
        // feedDetail must already be loaded when the dialog is used.
        if (reason != 9) {
            ApplayBackFeedUI.RequetPareRefuse re = feedUi.new RequetPareRefuse();
            re.jid = feedUi.feedDetail.getJid();
            re.reason = reason;
            feedUi.sendRefuse(re);
        }
    }
}
