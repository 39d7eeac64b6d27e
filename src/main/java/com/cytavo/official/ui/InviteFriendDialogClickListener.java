/*
 * Confirm-button handler for the dialog of one invite-list row. It dismisses the dialog, looks up
 * the friend at the stored group and child positions, and asks the activity to confirm that
 * friend's uid.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.bean.InviteFriend;
import com.cytavo.official.widget.SingleButtonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class InviteFriendDialogClickListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    dialog.dismiss();
    // Positions are fixed when the dialog is built, so the lookup reads whatever friendGroups
    // holds at click time.
    InviteFriend friend = activity.friendGroups.get(groupPosition).get(childPosition);
    if (friend != null) {
      int uid = friend.uid;
      activity.confirmFriendAction(uid);
    }
    NBSEventTraceEngine.onClickEventExit();
  }

  InviteFriendDialogClickListener(MyContactsInviteActivity activity, SingleButtonDialog dialog,
                                  int groupPosition, int childPosition) {
    this.activity = activity;
    this.dialog = dialog;
    this.groupPosition = groupPosition;
    this.childPosition = childPosition;
  }

  final MyContactsInviteActivity activity;
  final SingleButtonDialog dialog;
  final int groupPosition;
  final int childPosition;
}
