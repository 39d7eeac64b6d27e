/*
 * Builds a RefuseBean from the item picked in the refuse dialog, submits it through
 * ShoolProDetailUI.submitRefuse and then closes the dialog.
 */
package com.cytavo.official.ui;

import android.content.DialogInterface;

class ShoolProRefuseDialogListener implements DialogInterface.OnClickListener {
    final ShoolProDetailUI ui;

    ShoolProRefuseDialogListener(ShoolProDetailUI shoolprodetailui) {
        ui = shoolprodetailui;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShoolProDetailUI.RefuseBean refuseBean = ui.new RefuseBean();

        // With these defaults, an index outside 0 to 4 submits reason 0 and leaves ui.refuseState
        // unchanged.
        refuseBean.reason = 0;
        refuseBean.type = 0;
        refuseBean.invitationId = ui.invitationId;

        // Map the selected dialog item to a refuse reason code
        switch (which) {
        // Items map to reason codes out of order, for example item 0 gives 3 and item 3 gives 7;
        // each listed item also sets refuseState to 1.
        case 0:
            refuseBean.reason = 3;
            ui.refuseState = 1;
            break;
        case 1:
            refuseBean.reason = 2;
            ui.refuseState = 1;
            break;
        case 2:
            refuseBean.reason = 4;
            ui.refuseState = 1;
            break;
        case 3:
            refuseBean.reason = 7;
            ui.refuseState = 1;
            break;
        case 4:
            refuseBean.reason = 6;
            ui.refuseState = 1;
            break;
        }

        ui.submitRefuse(refuseBean);

        dialog.dismiss();
    }
}
