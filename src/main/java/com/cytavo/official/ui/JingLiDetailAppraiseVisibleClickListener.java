/*
 * Confirm click for changing an appraisal's visibility: it closes the dialog, builds a request
 * with the appraisal id as a string and a handle type chosen from the viewed flag, then passes it
 * to the activity's static send helper.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.bean.AppraiseVisibleRequestBean;
import com.cytavo.official.bean.SimpleAppraiseBean;
import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JingLiDetailAppraiseVisibleClickListener implements View.OnClickListener {

	final JingLiDetailUI activity;
	final PositionDetailDialog dialog;
	final SimpleAppraiseBean appraise;
	
	JingLiDetailAppraiseVisibleClickListener(JingLiDetailUI activity, PositionDetailDialog dialog, 
			SimpleAppraiseBean appraise) {
		this.activity=activity;
		this.dialog=dialog;
		this.appraise=appraise;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		AppraiseVisibleRequestBean bean = new AppraiseVisibleRequestBean();
		bean.appraiseId = String.valueOf(appraise.appraiseId);
		// Viewed maps to type 3, not viewed to type 2; e.g. an appraisal with viewed true sends
		// handleType 3.
		if (appraise.viewed) {
			bean.handleType = 3;
		} else {
			bean.handleType = 2;
		}
		JingLiDetailUI.sendVisibleRequest(activity, bean);

		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}

}
