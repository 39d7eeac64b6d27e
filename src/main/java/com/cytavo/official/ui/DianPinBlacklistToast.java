/*
 * Runnable that DianPinRequestCallback posts to the UI thread on response code 100; it toasts the
 * comment_in_blacklist string using the review screen's context.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ToastUtil;

class DianPinBlacklistToast implements Runnable {
  
  final DianPinRequestCallback owner;

  DianPinBlacklistToast(DianPinRequestCallback owner) {
    this.owner = owner;
  }
  
  @Override
  public void run() {
    ToastUtil.showToast(owner.ui.context,  
        owner.ui.context.getResources().getString(R.string.comment_in_blacklist));
  }

}
