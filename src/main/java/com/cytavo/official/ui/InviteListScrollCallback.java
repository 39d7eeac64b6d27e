/*
 * Receives group expand and collapse events from the invite list and ignores both. It only holds a
 * reference to MyContactsInviteActivity.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullableExpandableListView;

class InviteListScrollCallback implements PullableExpandableListView.GroupExpandListener {
  @Override
  public void onGroupExpand(int groupPosition) {
  }

  @Override
  public void onGroupCollapse(int groupPosition) {
  }

  InviteListScrollCallback(MyContactsInviteActivity activity) {
    this.activity = activity;
  }

  final MyContactsInviteActivity activity;
}
