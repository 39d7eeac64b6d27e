package com.cytavo.official.ui;

import android.widget.Toast;

import com.cytavo.lbs.R;

/**
 * The server refused an unbinding: says so and shows the bindings as they are.
 */
class UnbindFailRunnable implements Runnable {

	final AccountManageCallback owner;

	UnbindFailRunnable(AccountManageCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Toast.makeText(owner.accountUi.context, R.string.account_unbind_failed, Toast.LENGTH_SHORT).show();
		owner.accountUi.refreshBindInfo();
	}
}
