/*
 * Marks one tag in thirdExtraTagsView as chosen, resetting each tag to the gray style with 15 and
 * 10 pixel padding before highlighting the clicked one. The index and text are written to the
 * third selection fields, the same fields the third-group listeners write.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PositionTagSelectThirdExtraListener implements View.OnClickListener {

	final PositionMostSearch search;
	final int index;
	final String text;

	PositionTagSelectThirdExtraListener(PositionMostSearch pSearch, int pIndex, String pText) {
		search = pSearch;
		index = pIndex;
		text = pText;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The bound is thirdOptions.size(), so thirdExtraTagsView must hold at least that many
		// TextView children.
		for (int i = 0; i < search.thirdOptions.size(); i++) {
			View tView = search.thirdExtraTagsView.getChildAt(i);
			tView.setPadding(15, 10, 15, 10);
			tView.setBackgroundResource(R.drawable.gray_rectang_shape);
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
