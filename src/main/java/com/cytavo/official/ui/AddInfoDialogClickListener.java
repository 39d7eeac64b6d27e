/*
 * Routes a choice from an AddInfoActivity list dialog by item index: 0 starts taking a photo, 1
 * starts choosing an existing photo, 2 closes the dialog, and any other index does nothing.
 */
package com.cytavo.official.ui;

import android.content.DialogInterface;

class AddInfoDialogClickListener implements DialogInterface.OnClickListener {

    final AddInfoActivity activity;

    AddInfoDialogClickListener(AddInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog,
            int which) {
        switch (which) {
            case 0:
                activity.takePhoto();
                break;
            case 1:
                activity.choosePhoto();
                break;
            case 2:
                dialog.dismiss();
                break;
            default:
        }
    }

}
