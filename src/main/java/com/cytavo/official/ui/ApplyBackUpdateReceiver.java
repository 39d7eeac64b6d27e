/*
 * Broadcast receiver that updates one row of ApplyBackListActivity.recordList after an accept or
 * refuse, then redraws the list through its adapter.
 */
package com.cytavo.official.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cytavo.official.bean.RecordListBean;

class ApplyBackUpdateReceiver extends BroadcastReceiver {

    final ApplyBackListActivity listActivity;

    ApplyBackUpdateReceiver(ApplyBackListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // Both extras default to -1, so a broadcast that lacks either one is ignored.
        int clickIndex = intent.getIntExtra("clickIndex", -1);
        long updateDate = intent.getLongExtra("updateDate", -1);

        if (clickIndex == -1 || updateDate == -1) {
            return;
        }

        // Accept sets apply status 12 and refuse sets 13; both copy in the broadcast's updateDate.
        // Example: "update_apply_back_list_refuse" with clickIndex 3 sets row 3 to status 13. Any
        // other action changes nothing.
        if (action.equals("update_apply_back_list_accept")) {
            // clickIndex must be a valid position in recordList here, since it is used directly
            // with get.
            listActivity.recordList.get(clickIndex).setApplyStatus(12);
            listActivity.recordList.get(clickIndex).setUpdateDate(updateDate);
            listActivity.adapter.notifyDataSetChanged();
        } else if (action.equals("update_apply_back_list_refuse")) {
            listActivity.recordList.get(clickIndex).setApplyStatus(13);
            listActivity.recordList.get(clickIndex).setUpdateDate(updateDate);
            listActivity.adapter.notifyDataSetChanged();
        }
    }

}
