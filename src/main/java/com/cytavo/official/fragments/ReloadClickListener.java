/*
 * Reloads the DashanSwitchFragment's members from page 1 for its current accostType when clicked,
 * passing true to loadMembers.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ReloadClickListener implements android.view.View.OnClickListener {

	final DashanSwitchFragment fragment;

	ReloadClickListener(DashanSwitchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		fragment.loadMembers(true, fragment.accostType, 1);
		NBSEventTraceEngine.onClickEventExit();
	}
}
