/*
 * Marks one tag in fourthTagsView as chosen. Each tag is reset to the gray style with 15 and 10
 * pixel padding, then the clicked tag is highlighted, and its index and text go into the search
 * screen's fourth selection fields.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PositionTagSelectFourthListener implements View.OnClickListener {

	final PositionMostSearch search;
	final int index;
	final String text;

	PositionTagSelectFourthListener(PositionMostSearch pSearch, int pIndex, String pText) {
		search = pSearch;
		index = pIndex;
		text = pText;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The loop bound comes from fourthOptions, so fourthTagsView must hold at least that many
		// TextView children.
		for (int j = 0; j < search.fourthOptions.size(); j++) {
			View tView = search.fourthTagsView.getChildAt(j);
			tView.setPadding(15, 10, 15, 10);
			tView.setBackgroundResource(R.drawable.gray_rectang_shape);
			((TextView) tView).setTextColor(search.getResources().getColor(R.color.cFF666666));
		}
		v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
		TextView tv = (TextView)v;
		tv.setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
		search.fourthSelectedIndex = index;
		search.fourthSelectedText = text;
		NBSEventTraceEngine.onClickEventExit();
	}

}
