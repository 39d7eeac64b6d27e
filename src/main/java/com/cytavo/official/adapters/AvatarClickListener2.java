/*
 * Opens the profile of an appraisal's author when its avatar is tapped, handing the uid to
 * AppraiseAdapter.openProfile.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.bean.SimpleAppraiseBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AvatarClickListener2 implements View.OnClickListener {
	final AppraiseAdapter adapter;

	AvatarClickListener2(AppraiseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The tag holds the bean that AppraiseAdapter.getView set on this avatar. Concatenating
		// with "" turns fromUid into a String.
		SimpleAppraiseBean appr = (SimpleAppraiseBean) v.getTag();
		adapter.openProfile("" + appr.fromUid);
		NBSEventTraceEngine.onClickEventExit();
	}

}
