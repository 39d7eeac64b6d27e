/*
 * Runnable used by AccountManageCallback that hides the account screen's loading indicator and
 * shows the network_null string as a toast.
 */
package com.cytavo.official.ui;

import android.widget.Toast;

import com.cytavo.lbs.R;

class NetworkErrorToast implements Runnable {
  
  final AccountManageCallback owner;
  
  NetworkErrorToast(AccountManageCallback owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.accountUi.hideLoading();
    // The duration 0 is Toast.LENGTH_SHORT.
    Toast.makeText(owner.accountUi.context,
        owner.accountUi.context.getResources().getString(R.string.network_null), 0).show();
  }

}
