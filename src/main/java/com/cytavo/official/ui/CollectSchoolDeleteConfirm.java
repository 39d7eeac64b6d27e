/*
 * Confirms a swipe-delete on the schools list: choosing the dialog's single item deletes the
 * project recorded in deleteId, and the dialog is dismissed on every click.
 */
package com.cytavo.official.ui;

import android.content.DialogInterface;

import com.cytavo.official.util.TextUtil;

class CollectSchoolDeleteConfirm implements DialogInterface.OnClickListener {
    final CollectSchoolSwipeListener listener;

    CollectSchoolDeleteConfirm(CollectSchoolSwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        // A blank deleteId means no project id was recorded, so nothing is deleted.
        if (index == 0 && !TextUtil.isBlank(this.listener.activity.deleteId)) {
            this.listener.activity.deleteCollect();
        }
        dialog.dismiss();
    }
}
