/*
 * Click handler for one chip in a LabelsView: it greys out every chip, highlights the clicked one,
 * and stores the chip's position and label in the status fields.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LabelsView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LabelRangeClickListener implements View.OnClickListener {
  final PositionMostSearch search;
  final LabelsView labels;
  final int position;
  final String label;

  LabelRangeClickListener(PositionMostSearch search, LabelsView labels, int position, String label) {
    this.search = search;
    this.labels = labels;
    this.position = position;
    this.label = label;
  }

  @Override public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // The count comes from rangeItems, so the LabelsView needs at least that many children, each a
    // TextView.
    for (int i = 0; i < search.rangeItems.size(); i++) {
      View view = labels.getChildAt(i);
      view.setBackgroundResource(R.drawable.gray_rectang_shape);
      ((TextView) view).setTextColor(search.getResources().getColor(R.color.cFF666666));
    }
    // Styled after the reset loop so that the clicked chip keeps the green look.
    v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
    ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
    search.statusPosition = position;
    search.statusLabel = label;
    NBSEventTraceEngine.onClickEventExit();
  }

}
