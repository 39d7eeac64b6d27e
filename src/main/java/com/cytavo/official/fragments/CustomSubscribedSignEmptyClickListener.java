/*
 * Starts CareerTalkFilterUI from the owner fragment's context when the empty sign-up list's button
 * is tapped.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.ui.CareerTalkFilterUI;

/**
 * The empty sign-up list's button: browse the career talks.
 */
class CustomSubscribedSignEmptyClickListener implements View.OnClickListener {
	final CustomSubcribedFragment owner;

	CustomSubscribedSignEmptyClickListener(CustomSubcribedFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// Started through the owner fragment, which throws if it is no longer attached.
		owner.startActivity(new Intent(owner.context, CareerTalkFilterUI.class));
	}
}
