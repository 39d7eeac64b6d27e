/*
 * Click handler for one chip in a LabelsView: it greys out every chip, highlights the clicked one,
 * and records the chip's position and label in the search screen's range fields.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LabelsView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LabelFilterClickListener implements View.OnClickListener {
  final PositionMostSearch search;
  final LabelsView labels;
  final int position;
  final String label;

  LabelFilterClickListener(PositionMostSearch search, LabelsView labels, int position, String label) {
    this.search = search;
    this.labels = labels;
    this.position = position;
    this.label = label;
  }

  @Override public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // The loop bound comes from labelFilters, so the LabelsView must hold at least that many
    // children, each one a TextView.
    for (int i = 0; i < search.labelFilters.size(); i++) {
      View view = labels.getChildAt(i);
      view.setBackgroundResource(R.drawable.gray_rectang_shape);
      ((TextView) view).setTextColor(search.getResources().getColor(R.color.cFF666666));
    }
    // Runs after the reset, which also greys the clicked chip, so this chip ends up green.
    v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
    ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
    search.rangePosition = position;
    search.rangeLabel = label;
    NBSEventTraceEngine.onClickEventExit();
  }

}
