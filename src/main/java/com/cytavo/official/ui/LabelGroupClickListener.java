/*
 * Click handler for one item in the search screen's group container: it greys out all items,
 * highlights the clicked one, and stores its position and label as the selected pair.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LabelGroupClickListener implements View.OnClickListener {
  final PositionMostSearch search;
  final int position;
  final String label;

  LabelGroupClickListener(PositionMostSearch search, int position, String label) {
    this.search = search;
    this.position = position;
    this.label = label;
  }

  @Override public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // The bound is labelGroups.size(), so groupContainer needs at least that many children, each a
    // TextView.
    for (int i = 0; i < search.labelGroups.size(); i++) {
      View view = search.groupContainer.getChildAt(i);
      view.setBackgroundResource(R.drawable.gray_rectang_shape);
      ((TextView) view).setTextColor(search.getResources().getColor(R.color.cFF666666));
    }
    // Done after the loop, which also resets the clicked view, so the clicked view ends up green.
    v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
    ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
    search.selectedPosition = position;
    search.selectedLabel = label;
    NBSEventTraceEngine.onClickEventExit();
  }

}
