/*
 * Turns the item picked in a refuse-reason dialog into a RefuseBean for the current invitation,
 * reports it to the server, then closes the dialog.
 */
package com.cytavo.official.ui;

import android.content.DialogInterface;

class RefuseReasonClickListener implements DialogInterface.OnClickListener{
    final GoudaJobInfoUI activity;
    RefuseReasonClickListener(GoudaJobInfoUI activity){
        this.activity=activity;
    }
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // RefuseBean is an inner class of GoudaJobInfoUI, so it must be created through
                // the activity instance.
                GoudaJobInfoUI.RefuseBean bean = activity. new RefuseBean();
                // reason starts at 0 and stays 0 for any item index outside 0 to 3. type is always
                // 2.
                bean.reason = 0;
                bean.type = 2;
                bean.invitationId = activity.invitationId;
                // Item indexes map to reason codes out of order: 0 gives 3, 1 gives 2, 2 gives 4,
                // and 3 gives 6.
                switch (which) {
                case 0:
                    bean.reason = 3;
                    break;
                case 1:
                    bean.reason = 2;
                    break;
                case 2:
                    bean.reason = 4;
                    break;
                case 3:
                    bean.reason = 6;
                    break;
                }
                activity. reportToServer(bean);
                dialog.dismiss();
            }
        }
