/*
 * Marks one label as chosen and records it in the search screen's sixth selection fields. Every
 * label is first reset to the gray background and color, then the clicked one is given the
 * selected background and color.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LabelsView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PositionLabelSelectListener implements View.OnClickListener {

	final PositionMostSearch search;
	final LabelsView view;

	final int index;
	final String text;

	PositionLabelSelectListener(PositionMostSearch pSearch, LabelsView pView, int pIndex, String pText) {
		search = pSearch;
		view = pView;
		index = pIndex;
		text = pText;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Resets as many children as sixthOptions holds, so the LabelsView needs at least that
		// many, and the cast requires each one to be a TextView.
		for (int i = 0; i < search.sixthOptions.size(); i++) {
			View tView = view.getChildAt(i);
			tView.setBackgroundResource(R.drawable.gray_rectang_shape);
			((TextView) tView).setTextColor(search.getResources().getColor(R.color.cFF666666));
		}
		v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
		TextView tv = (TextView)v;
		tv.setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
		search.sixthSelectedIndex = index;
		search.sixthSelectedText = text;
		NBSEventTraceEngine.onClickEventExit();
	}

}
