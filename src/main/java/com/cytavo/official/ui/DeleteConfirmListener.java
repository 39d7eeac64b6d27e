/*
 * Holds the group index, child index and filter id of one subscription. When the button with index
 * 0 is clicked, it asks SubscribedChancesActivity to delete that subscription and dismisses the
 * dialog; any other button does nothing here.
 */
package com.cytavo.official.ui;

import android.content.DialogInterface;

/**
 * 确定删除订阅的对话框的点击事件。
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    private final SubscribedChancesActivity activity;
    private final int groupIndex;
    private final int childIndex;
    private final int filterId;


    DeleteConfirmListener(SubscribedChancesActivity activity, int groupIndex, int childIndex, int filterId) {
        this.activity = activity;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
        this.filterId = filterId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
        case 0:
            activity.deleteSubscribe(groupIndex, childIndex, filterId);
            dialog.dismiss();
            break;
        default:
            break;
        }
    }
}
