/*
 * Click handler for one item in the label item container: it greys out every item, highlights the
 * clicked one, and saves its position and label in the group fields.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LabelItemClickListener implements View.OnClickListener {
  final PositionMostSearch search;
  final int position;
  final String label;

  LabelItemClickListener(PositionMostSearch search, int position, String label) {
    this.search = search;
    this.position = position;
    this.label = label;
  }

  @Override public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // The bound is tabItems.size(), so labelItemContainer needs that many TextView children.
    for (int i = 0; i < search.tabItems.size(); i++) {
      View view = search.labelItemContainer.getChildAt(i);
      view.setBackgroundResource(R.drawable.gray_rectang_shape);
      ((TextView) view).setTextColor(search.getResources().getColor(R.color.cFF666666));
    }
    // Coming after the reset loop is what lets the clicked item stay highlighted.
    v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
    ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
    search.groupPosition = position;
    search.groupLabel = label;
    NBSEventTraceEngine.onClickEventExit();
  }

}
