/*
 * Turns a pick in the refuse-reason dialog into a type-1 refuse request for the current
 * invitation, sets refuseState and sends the request.
 */
package com.cytavo.official.ui;

import android.content.DialogInterface;

import com.cytavo.official.bean.RefuseInviteBean;

/**
 * 选择拒绝原因
 */
class CampusDetailRefuseListener implements DialogInterface.OnClickListener {
    private final CampusDetailUI ui;

    CampusDetailRefuseListener(CampusDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RefuseInviteBean bean = new RefuseInviteBean();
        bean.reason = 0;
        bean.type = 1;
        bean.invitationId = ui.invitationId;
        // Rows 0–3 give reasons 1–4 and row 4 gives 0, so which = 2 gives reason 3; any other row
        // keeps reason 0 and leaves refuseState unchanged, but the request is still sent.
        switch (which) {
            case 0:
                bean.reason = 1;
                ui.refuseState = 1;
                break;
            case 1:
                bean.reason = 2;
                ui.refuseState = 1;
                break;
            case 2:
                bean.reason = 3;
                ui.refuseState = 1;
                break;
            case 3:
                bean.reason = 4;
                ui.refuseState = 1;
                break;
            case 4:
                bean.reason = 0;
                ui.refuseState = 1;
                break;
        }
        ui.refuseInvite(bean);
        dialog.dismiss();
    }
}
