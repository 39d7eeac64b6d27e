/*
 * Handles a click inside a PositionDetailDialog for one received appraisal: it closes the dialog,
 * builds a visibility request for that appraisal and hands the request to the fragment's
 * deleteAppraise.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.bean.AppraiseVisibleRequestBean;
import com.cytavo.official.bean.SimpleAppraiseBean;
import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MyReceivedFragmentAppraiseClickListener implements View.OnClickListener {
	final MyReceivedFragment fragment;
	final PositionDetailDialog dialog;
	final SimpleAppraiseBean bean;

	MyReceivedFragmentAppraiseClickListener(MyReceivedFragment baseFragment, PositionDetailDialog positionDetailDialog,
			SimpleAppraiseBean simpleAppraiseBean) {
		fragment = baseFragment;
		dialog = positionDetailDialog;
		bean = simpleAppraiseBean;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		AppraiseVisibleRequestBean appraiseVisibleRequestBean = new AppraiseVisibleRequestBean();
		// Appending "" turns the numeric id into its decimal text, so 42 becomes "42".
		appraiseVisibleRequestBean.appraiseId = bean.appraiseId + "";
		// handleType is 3 for an appraisal that has already been viewed and 2 for one that has not
		// been viewed yet.
		if (bean.viewed) {
			appraiseVisibleRequestBean.handleType = 3;
		} else {
			appraiseVisibleRequestBean.handleType = 2;
		}
		fragment.deleteAppraise(appraiseVisibleRequestBean);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
