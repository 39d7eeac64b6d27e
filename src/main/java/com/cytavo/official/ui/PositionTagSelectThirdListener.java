/*
 * Marks one tag in thirdTagsView as chosen. Each tag is reset to the gray style with 15 and 10
 * pixel padding, then the clicked tag is highlighted, and its index and text go into the search
 * screen's third selection fields.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PositionTagSelectThirdListener implements View.OnClickListener {

	final PositionMostSearch search;
	final int index;
	final String text;

	PositionTagSelectThirdListener(PositionMostSearch pSearch, int pIndex, String pText) {
		search = pSearch;
		index = pIndex;
		text = pText;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		for (int i = 0; i < search.thirdOptions.size(); i++) {
			View tView = search.thirdTagsView.getChildAt(i);
			tView.setBackgroundResource(R.drawable.gray_rectang_shape);
			// Padding is set after the background, so any padding the drawable carries does not
			// replace it.
			tView.setPadding(15, 10, 15, 10);
			((TextView) tView).setTextColor(search.getResources().getColor(R.color.cFF666666));
		}
		v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
		TextView tv = (TextView)v;
		tv.setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
		search.thirdSelectedIndex = index;
		search.thirdSelectedText = text;
		NBSEventTraceEngine.onClickEventExit();
	}

}
