/*
 * Click handler for one button in the search screen's range container: it greys out all buttons,
 * highlights the clicked one, and stores the button's position and label in the status fields.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class TabRangeClickListener implements View.OnClickListener {
  final PositionMostSearch search;
  final int position;
  final String label;

  TabRangeClickListener(PositionMostSearch search, int position, String label) {
    this.search = search;
    this.position = position;
    this.label = label;
  }

  @Override public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // The bound is rangeItems.size(), so rangeContainer needs at least that many children, each a
    // TextView.
    for (int i = 0; i < search.rangeItems.size(); i++) {
      View indexBtn = search.rangeContainer.getChildAt(i);
      indexBtn.setBackgroundResource(R.drawable.gray_rectang_shape);
      ((TextView) indexBtn).setTextColor(search.getResources().getColor(R.color.cFF666666));
    }
    // Follows the loop so the clicked button is the only one left green.
    v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
    ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
    search.statusPosition = position;
    search.statusLabel = label;
    NBSEventTraceEngine.onClickEventExit();
  }

}
