/*
 * Click handler for one item in the search screen's scroll container: it greys out all items,
 * highlights the clicked one, and stores the item's position and label as the selection.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ScrollTabClickListener implements View.OnClickListener {
  final PositionMostSearch search;
  final int position;
  final String label;

  ScrollTabClickListener(PositionMostSearch search, int position, String label) {
    this.search = search;
    this.position = position;
    this.label = label;
  }

  @Override public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // Sized by labelItems, so scrollContainer must hold at least that many children, each a
    // TextView.
    for (int i = 0; i < search.labelItems.size(); i++) {
      View itemLayout = search.scrollContainer.getChildAt(i);
      itemLayout.setBackgroundResource(R.drawable.gray_rectang_shape);
      ((TextView) itemLayout).setTextColor(search.getResources().getColor(R.color.cFF666666));
    }
    // Must follow the loop, because the loop also resets the clicked item.
    v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
    ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
    search.selectedPosition = position;
    search.selectedLabel = label;
    NBSEventTraceEngine.onClickEventExit();
  }
}
