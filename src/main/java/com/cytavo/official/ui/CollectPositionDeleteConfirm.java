/*
 * Confirms a swipe-delete on the positions list: choosing the dialog's single item deletes the
 * entry recorded in deleteId, and the dialog is dismissed on every click.
 */
package com.cytavo.official.ui;

import android.content.DialogInterface;

import com.cytavo.official.util.TextUtil;

class CollectPositionDeleteConfirm implements DialogInterface.OnClickListener {
    final CollectPositionSwipeListener listener;

    CollectPositionDeleteConfirm(CollectPositionSwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        // A blank deleteId means no id was recorded, so nothing is deleted.
        if (index == 0 && !TextUtil.isBlank(this.listener.activity.deleteId)) {
            this.listener.activity.deleteCollect();
        }
        dialog.dismiss();
    }
}
