/*
 * Click handler for one chip in a LabelsView: it makes the chip the only highlighted one, stores
 * its position and label as the selection, and puts the search screen into label mode 4.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LabelsView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LabelMode4ClickListener implements View.OnClickListener {
  final PositionMostSearch search;
  final LabelsView labels;
  final int position;
  final String label;

  LabelMode4ClickListener(PositionMostSearch search, LabelsView labels, int position, String label) {
    this.search = search;
    this.labels = labels;
    this.position = position;
    this.label = label;
  }

  @Override public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // Sized by tabLabels, so the LabelsView must have at least that many TextView children.
    for (int i = 0; i < search.tabLabels.size(); i++) {
      View view = labels.getChildAt(i);
      view.setBackgroundResource(R.drawable.gray_rectang_shape);
      ((TextView) view).setTextColor(search.getResources().getColor(R.color.cFF666666));
    }
    v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
    ((TextView) v).setTextColor(search.getResources().getColor(R.color.cFF00B4C9));
    search.selectedPosition = position;
    search.selectedLabel = label;
    // The other selection listeners here do not write labelMode; this one and the status listener
    // do.
    search.labelMode = 4;
    NBSEventTraceEngine.onClickEventExit();
  }

}
