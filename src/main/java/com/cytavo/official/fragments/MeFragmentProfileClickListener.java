/*
 * Opens the profile-completion web page on click. It logs a MobclickAgent event whose name comes
 * from a string resource, then starts ProfileWebViewActivity with a fixed address and the share
 * button turned off.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.ui.ProfileWebViewActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class MeFragmentProfileClickListener implements View.OnClickListener {
	final MeFragment fragment;

	MeFragmentProfileClickListener(MeFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		MobclickAgent.onEvent(fragment.context, fragment.context.getResources().getString(R.string.profile_complete_profile));
		Intent intent = new Intent(fragment.context, ProfileWebViewActivity.class);
		// The extras go under the plain string keys "url" and "hasShareBtn", so the spelling here
		// must match the keys the started activity looks up.
		intent.putExtra("url", "http://m.recruit.example/resume/edit/guide?type=1");
		intent.putExtra("hasShareBtn", false);
		fragment.context.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
