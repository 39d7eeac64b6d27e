/*
 * Routes a choice from the avatar dialog's list: index 0 takes a photo, 1 picks one, 2 closes the
 * dialog, and any other index does nothing.
 */
package com.cytavo.official.ui;

import android.content.DialogInterface;

class AvatarChoiceListener implements DialogInterface.OnClickListener {

    final BaseProfileInfoUI activity;

    AvatarChoiceListener(BaseProfileInfoUI act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.takePhoto();
        } else if (which == 1) {
            activity.pickPhoto();
        } else if (which == 2) {
            dialog.dismiss();
        }
    }
}
