/*
 * Opens SubscribeConditionActivity from an empty subscribed list, with the quick-back flag set and
 * a filter type chosen by the owner fragment's type.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.SubscribeConditionActivity;

/**
 * The empty list's button: change the subscription conditions of the list's kind.
 */
class CustomSubscribedEmptyClickListener implements View.OnClickListener {
	final CustomSubcribedFragment owner;

	CustomSubscribedEmptyClickListener(CustomSubcribedFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(owner.context, SubscribeConditionActivity.class);
		// An owner type equal to TYPE_XIAOZHAO sends filter_type 3; every other type sends 2.
		intent.putExtra("filter_type", CustomSubcribedFragment.TYPE_XIAOZHAO.equals(owner.type) ? 3 : 2);
		intent.putExtra("subscribe_condition_quick_back", true);
		owner.startActivity(intent);
	}
}
