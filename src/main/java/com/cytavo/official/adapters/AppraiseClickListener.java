/*
 * Handles a tap on an appraisal row by reading the SimpleAppraiseBean set as the view's tag and
 * asking the owning adapter to open the profile for its fromUid as text, between
 * NBSEventTraceEngine enter and exit calls.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.bean.SimpleAppraiseBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AppraiseClickListener implements View.OnClickListener {
	final OtherAppraiseAdapter owner;
	
	AppraiseClickListener(OtherAppraiseAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		SimpleAppraiseBean bean = (SimpleAppraiseBean) v.getTag();
		owner.openProfile(bean.fromUid + "");
		NBSEventTraceEngine.onClickEventExit();
	}
}
