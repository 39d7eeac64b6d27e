/*
 * Scroll start and end listener for the pending friend list. Both callbacks are empty, so
 * scrolling triggers nothing here.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullableListView;

class UnhandleFriendScrollListener implements PullableListView.OnListScrollStateListener {
  @Override
  public void onScrollStart(int position) {
  }

  @Override
  public void onScrollEnd(int position) {
  }

  UnhandleFriendScrollListener(MyContactsNewActivity activity) {
    this.activity = activity;
  }

  final MyContactsNewActivity activity;
}
