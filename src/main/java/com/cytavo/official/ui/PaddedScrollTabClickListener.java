/*
 * Click handler for one button in the search screen's scroll container: it resets every button's
 * padding and style, highlights the clicked one, and stores the button's position and label as the
 * selection.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PaddedScrollTabClickListener implements View.OnClickListener {
  final PositionMostSearch search;
  final int position;
  final String label;

  PaddedScrollTabClickListener(PositionMostSearch search, int position, String label) {
    this.search = search;
    this.position = position;
    this.label = label;
  }

  @Override public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // The bound is labelItems.size(), so scrollContainer must hold at least that many TextView
    // children.
    for (int i = 0; i < search.labelItems.size(); i++) {
      View indexBtn = search.scrollContainer.getChildAt(i);
      // The padding is given in pixels and applied to every reset button, including the clicked
      // one.
      indexBtn.setPadding(15, 10, 15, 10);
      indexBtn.setBackgroundResource(R.drawable.gray_rectang_shape);
      ((TextView) indexBtn).setTextColor(search.getResources().getColor(R.color.cFF666666));
    }
    v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
    ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
    search.selectedPosition = position;
    search.selectedLabel = label;
    NBSEventTraceEngine.onClickEventExit();
  }
}
