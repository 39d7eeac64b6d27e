/*
 * Runnable that CommentsRequestCallback posts to the UI thread on response code 100; it toasts the
 * comment_in_blacklist string using the owning screen's context.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ToastUtil;

class CommentsBlacklistToast implements Runnable {
  
  final CommentsRequestCallback owner;

  CommentsBlacklistToast(CommentsRequestCallback owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    ToastUtil.showToast(owner.ui.context,  
        owner.ui.context.getResources().getString(R.string.comment_in_blacklist));
  }

}
