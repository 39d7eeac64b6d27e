/*
 * Click handler for one chip in a LabelsView: it greys out every chip, highlights the clicked one,
 * and stores the chip's position and label as the selected pair.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LabelsView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LabelTabClickListener implements View.OnClickListener {
  final PositionMostSearch search;
  final LabelsView labels;
  final int position;
  final String label;

  LabelTabClickListener(PositionMostSearch search, LabelsView labels, int position, String label) {
    this.search = search;
    this.labels = labels;
    this.position = position;
    this.label = label;
  }

  @Override public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // Sized by labelItems, so the LabelsView must hold at least that many TextView children.
    for (int i = 0; i < search.labelItems.size(); i++) {
      View view = labels.getChildAt(i);
      view.setBackgroundResource(R.drawable.gray_rectang_shape);
      ((TextView) view).setTextColor(search.getResources().getColor(R.color.cFF666666));
    }
    // Must follow the loop, which also greys the clicked chip, or the highlight would be lost.
    v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
    ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
    search.selectedPosition = position;
    search.selectedLabel = label;
    NBSEventTraceEngine.onClickEventExit();
  }

}
