/*
 * Click handler for one item in the search screen's index container: it greys out all items,
 * highlights the clicked one, and stores the item's position and label in the visibility fields.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PaddedTabIndexClickListener implements View.OnClickListener {
  final PositionMostSearch search;
  final int position;
  final String label;

  PaddedTabIndexClickListener(PositionMostSearch search, int position, String label) {
    this.search = search;
    this.position = position;
    this.label = label;
  }

  @Override public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // The bound is filterItems.size(), so indexContainer needs at least that many TextView
    // children.
    for (int i = 0; i < search.filterItems.size(); i++) {
      View view = search.indexContainer.getChildAt(i);
      view.setBackgroundResource(R.drawable.gray_rectang_shape);
      ((TextView) view).setTextColor(search.getResources().getColor(R.color.cFF666666));
    }
    // Ordered after the reset so the clicked item is the only one left green.
    v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
    ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
    search.visibilityPosition = position;
    search.visibilityLabel = label;
    NBSEventTraceEngine.onClickEventExit();
  }

}
