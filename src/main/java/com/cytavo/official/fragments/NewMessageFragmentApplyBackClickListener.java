/*
 * Opens the application-feedback list on click. It logs two MobclickAgent events, then starts
 * ApplyBackListStudentActivity for user type 0 and ApplyBackListActivity for any other type.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.database.UserTypeManager;
import com.cytavo.official.ui.ApplyBackListActivity;
import com.cytavo.official.ui.ApplyBackListStudentActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class NewMessageFragmentApplyBackClickListener implements View.OnClickListener {
	final NewMessageFragment fragment;

	NewMessageFragmentApplyBackClickListener(NewMessageFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);

		// getActivity() is dereferenced without a null check, so this handler expects the fragment
		// to still be attached when the click arrives.
		MobclickAgent.onEvent(fragment.getActivity(), fragment.getActivity().getResources()
				.getString(R.string.Job_send));
		MobclickAgent.onEvent(fragment.getActivity(), "JobFeedback");

		// Only type 0 gets the student list; a type of 1, for example, falls to the else branch.
		if (UserTypeManager.getInstance().getUserType() == 0) {
			Intent reportIntent = new Intent(fragment.getActivity(), ApplyBackListStudentActivity.class);
			fragment.startActivity(reportIntent);
		} else {
			Intent reportIntent = new Intent(fragment.getActivity(), ApplyBackListActivity.class);
			fragment.startActivity(reportIntent);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
