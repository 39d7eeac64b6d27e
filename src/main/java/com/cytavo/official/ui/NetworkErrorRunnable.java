/*
 * Hides the account screen's loading indicator and shows a short network_error toast; the trailing
 * 0 is Toast.LENGTH_SHORT.
 */
package com.cytavo.official.ui;

import android.widget.Toast;

import com.cytavo.lbs.R;

class NetworkErrorRunnable implements Runnable {
    final AccountManageCallback owner;

    NetworkErrorRunnable(AccountManageCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.accountUi.hideLoading();
        Toast.makeText(owner.accountUi.context, owner.accountUi.context.getResources().getString(R.string.network_error), 0)
                .show();
    }
}
