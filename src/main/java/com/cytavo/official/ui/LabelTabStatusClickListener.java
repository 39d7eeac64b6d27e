/*
 * Click handler for one chip in a LabelsView: it makes the chip the only highlighted one, stores
 * its position and label as the selection, and sets the search screen's labelMode to 2.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LabelsView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LabelTabStatusClickListener implements View.OnClickListener {
  final PositionMostSearch search;
  final LabelsView labels;
  final int position;
  final String label;

  LabelTabStatusClickListener(PositionMostSearch search, LabelsView labels, int position,
      String label) {
    this.search = search;
    this.labels = labels;
    this.position = position;
    this.label = label;
  }

  @Override public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // The bound is labelGroups.size() while the children come from the given LabelsView, so that
    // view needs at least that many TextView children.
    for (int i = 0; i < search.labelGroups.size(); i++) {
      View view = labels.getChildAt(i);
      view.setBackgroundResource(R.drawable.gray_rectang_shape);
      ((TextView) view).setTextColor(search.getResources().getColor(R.color.cFF666666));
    }
    v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
    ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
    search.selectedPosition = position;
    search.selectedLabel = label;
    // Mode 2 is recorded together with the selection, so later code reading labelMode sees this
    // chip's choice.
    search.labelMode = 2;
    NBSEventTraceEngine.onClickEventExit();
  }

}
