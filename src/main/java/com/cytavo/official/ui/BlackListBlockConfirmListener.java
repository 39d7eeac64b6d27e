/*
 * Confirm button of the block-list removal dialog: it closes the dialog, records the friend on the
 * activity, and asks the activity to remove that uid from the block list.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.bean.Friend;
import com.cytavo.official.widget.SingleButtonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 确认对话框按钮点击
 */
class BlackListBlockConfirmListener implements View.OnClickListener {
    private final BlackListActivity activity;
    private final Friend friend;
    private final SingleButtonDialog dialog;

    BlackListBlockConfirmListener(BlackListActivity activity, SingleButtonDialog dialog, Friend friend) {
        this.activity = activity;
        this.dialog = dialog;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        // Set before removeFromBlackList runs, so selectedFriend already names this friend during
        // that call.
        activity.selectedFriend = friend;
        activity.removeFromBlackList(friend.uid);
        NBSEventTraceEngine.onClickEventExit();
    }
}
