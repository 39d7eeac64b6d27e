/*
 * Confirm handler of the delete dialog for one pending friend request in MyContactsNewActivity.
 * After the dialog closes, an entry with handleStatus 0 is deleted through the activity, which is
 * first marked as having a delete pending for that friend. Any other entry is just dropped from
 * friendList and the adapter refreshed.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.bean.UnHandleFriend;
import com.cytavo.official.widget.SingleButtonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class UnhandleFriendClickListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    dialog.dismiss();
    if (friend.handleStatus == 0) {
      activity.deleteRequested = true;
      activity.pendingDeleteFriend = friend;

      activity.deleteFriend(friend.uid, friend.noticeId);
    } else {

      activity.friendList.remove(friend);
      activity.adapter.notifyDataSetChanged();
    }
    NBSEventTraceEngine.onClickEventExit();
  }

  UnhandleFriendClickListener(MyContactsNewActivity activity, SingleButtonDialog dialog,
                              UnHandleFriend friend) {
    this.activity = activity;
    this.dialog = dialog;
    this.friend = friend;
  }

  final MyContactsNewActivity activity;
  final SingleButtonDialog dialog;
  final UnHandleFriend friend;
}
