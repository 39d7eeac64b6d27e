/*
 * Turns a click into a left swipe of the top card when at least one card remains, then passes the
 * click on to the fragment's left listener if one is set.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class BaseSwitchFragmentClickListener implements View.OnClickListener {
	final BaseSwitchFragment fragment;

	BaseSwitchFragmentClickListener(BaseSwitchFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Checking the card count first means getTopCardListener is only reached while the card
		// stack is not empty.
		if (fragment.getCardCount() > 0) {
			fragment.cardView.getTopCardListener().selectLeft();
		}

		if (fragment.leftClickListener != null) {
			fragment.leftClickListener.onClick(v);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
