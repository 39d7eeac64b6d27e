/*
 * Click handler for one button in the search screen's tab container: it repads and greys all
 * buttons, highlights the clicked one, and stores the button's position and label as the
 * selection.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PaddedTabClickListener implements View.OnClickListener {
  final PositionMostSearch search;
  final int position;
  final String label;

  PaddedTabClickListener(PositionMostSearch search, int position, String label) {
    this.search = search;
    this.position = position;
    this.label = label;
  }

  @Override public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // Sized by tabLabels, so tabContainer must have at least that many children, each a TextView.
    for (int i = 0; i < search.tabLabels.size(); i++) {
      View indexBtn = search.tabContainer.getChildAt(i);
      indexBtn.setPadding(15, 10, 15, 10);
      indexBtn.setBackgroundResource(R.drawable.gray_rectang_shape);
      ((TextView) indexBtn).setTextColor(search.getResources().getColor(R.color.cFF666666));
    }
    // Runs after the loop, which also reset the clicked button, so the green style sticks.
    v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
    ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
    search.selectedPosition = position;
    search.selectedLabel = label;
    NBSEventTraceEngine.onClickEventExit();
  }

}
